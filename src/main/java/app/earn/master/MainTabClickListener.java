/*
 * Shared click listener that posts the MainActivity tab-switch event on the event bus with the
 * value 10002.
 */
package app.earn.master;

import android.view.View;

import app.event.EventBus;

/**
 * 【功能】点击后通知主页切换标签
 */
public final class MainTabClickListener implements View.OnClickListener
{

    public static final MainTabClickListener INSTANCE = new MainTabClickListener();

    @Override
    public final void onClick(View view)
    {
        EventBus.post("MainActivity_TARGET_SHOW_TAB", 10002);
    }
}
