/*
 * Shared click listener, used for the second card of MasterHeaderFragment, that starts
 * MasterDoingActivity from the activity ActivityTracker reports as current; with no current
 * activity the click is ignored.
 */
package app.earn.master;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.tracker.ActivityTracker;
import com.qualera.market.main.ui.master.MasterDoingActivity;

/**
 * 【功能】处理并响应对【我正在做】视图的点击行为事件
 */
public final class OpenDoingClickListener implements View.OnClickListener
{

    public static final OpenDoingClickListener INSTANCE = new OpenDoingClickListener();

    @Override
    public final void onClick(View view)
    {
        Activity current = ActivityTracker.getInstance().getCurrentActivity();
        if (current != null) {
            Intent intent = new Intent(current, MasterDoingActivity.class);
            current.startActivity(intent);
        }
    }
}
