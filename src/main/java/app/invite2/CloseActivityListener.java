/*
 * Click handler that finishes the CallforRecordActivity passed in at construction, so attaching it
 * to a button closes that screen on tap.
 */
package app.invite2;

import android.view.View;

import com.qualera.market.main.ui.callfor.CallforRecordActivity;

// 关闭页面点击监听：点击关闭按钮时结束当前 Activity。
public final class CloseActivityListener implements View.OnClickListener {

    public final CallforRecordActivity activity;

    public CloseActivityListener(final CallforRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
