/*
 * Counts long presses in the fragment's shared tapCount and lastTapTime fields, and on the fifth
 * press within 15 seconds opens PrireTiaActivity from the tracked current activity.
 */
package app.earn;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.tracker.ActivityTracker;
import com.qualera.market.main.ui.my.PrireTiaActivity;

/**
 * 长按彩蛋监听器：时间窗内连续长按达到次数后打开隐藏页面
 */
public final class EasterEggLongClickListener implements View.OnLongClickListener {

    public final PrireTiaFragment fragment;

    public EasterEggLongClickListener(PrireTiaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onLongClick(View v) {
        // 统计连续长按次数：在指定时间窗内达阈值触发彩蛋
        PrireTiaFragment self = fragment;
        long now = System.currentTimeMillis();
        // The window is measured from the first press, because in-window presses leave lastTapTime
        // unchanged: presses at 0, 4, 8, 12 and 14 seconds trigger on the last one.
        if (now - self.lastTapTime > 15000L) {
            // 超过时间窗，重置计数
            self.lastTapTime = now;
            self.tapCount = 1;
        } else {
            // 时间窗内累加
            self.tapCount++;
            if (self.tapCount >= 5) {
                // 达到阈值后打开隐藏页面
                Activity currentActivity = ActivityTracker.getInstance().getCurrentActivity();
                if (currentActivity != null) {
                    Intent intent = new Intent(currentActivity, PrireTiaActivity.class);
                    currentActivity.startActivity(intent);
                }
                // 重置时间窗
                self.lastTapTime = 0L;
            }
        }
        return true;
    }
}
