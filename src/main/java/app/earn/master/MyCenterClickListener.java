/*
 * Shared click listener that opens MyActivity from whichever activity ActivityTracker reports as
 * current; if no activity is current the click does nothing. It keeps no state, so the single
 * INSTANCE can be reused.
 */
package app.earn.master;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.tracker.ActivityTracker;
import com.qualera.market.main.ui.my.MyActivity;

/**
 * 【功能】处理并响应对profile视图的点击行为事件
 */
public final class MyCenterClickListener implements View.OnClickListener
{

    public static final MyCenterClickListener INSTANCE = new MyCenterClickListener();

    @Override
    public final void onClick(View view)
    {
        Activity current = ActivityTracker.getInstance().getCurrentActivity();
        if (current != null) {
            Intent intent = new Intent(current, MyActivity.class);
            current.startActivity(intent);
        }
    }
}
