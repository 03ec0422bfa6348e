/*
 * Click listener whose behaviour is chosen by the action code: 0 closes the target activity, with
 * a shared 500 ms guard against repeated taps, and any other value toggles the expandable detail
 * section of a SignInFragment target.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import com.qualera.market.R;

import app.earn.master.SignInFragment;
import app.guard.ClickGuard;

/**
 * 实现按钮的设置
 */
public final class ClickHandler implements View.OnClickListener {
    public final int action;

    public final Object target;

    public ClickHandler(Object target, int action) {
        this.action = action;
        this.target = target;
    }


    @Override
    public void onClick(View v) {
        if (action == 0) {
            Activity activity  = (Activity) target;
            long     clickTime = System.currentTimeMillis();
            // ClickGuard.lastClickTime is shared by every handler and is updated even on ignored
            // taps: with the last tap at 1000 ms, a tap at 1300 is 300 ms later and is dropped,
            // and the stored time becomes 1300.
            boolean  fastClick = clickTime - ClickGuard.lastClickTime < 500;
            ClickGuard.lastClickTime = clickTime;

            if (!fastClick) {
                activity.finish();
            }

        } else {
            SignInFragment fragment = (SignInFragment) target;

            if (fragment.expandViews.detailPanel.getVisibility() == View.VISIBLE) {
                fragment.expandViews.arrowIcon.setImageResource(R.drawable.ic_chevron_down);
                fragment.expandViews.detailPanel.setVisibility(View.GONE);
                fragment.expandViews.detailDivider.setVisibility(View.GONE);

            } else {
                fragment.expandViews.arrowIcon.setImageResource(R.drawable.ic_chevron_up);
                fragment.expandViews.detailPanel.setVisibility(View.VISIBLE);
                fragment.expandViews.detailDivider.setVisibility(View.VISIBLE);

            }

        }
    }

}
