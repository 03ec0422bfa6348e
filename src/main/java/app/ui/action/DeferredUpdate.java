/*
 * Runs once loading ends on the splash activity and picks one of three outcomes from its flags.
 * With showError it shows the message and an error page whose click calls loadAd again. With
 * retryable it opens the main screen, first waiting out the rest of a two-second minimum.
 * Otherwise it shows an exit dialog and submits a report holding the user id and reason.
 */
package app.ui.action;

import android.text.TextUtils;
import android.widget.Toast;

import com.qualera.market.R;
import com.qualera.market.main.ui.PrireTiaSplashActivity;

import app.info.DeviceInfo;
import app.priretia.nav.EarnNavigator;
import app.model.ResultInfo;
import app.task.ReportRetryTask;
import app.task.TrackingManager;
import app.ui.PageStateView;
import app.user.UserSession;

public final class DeferredUpdate implements Runnable {

    public final boolean showError;

    public final PrireTiaSplashActivity activity;

    public final String errorMessage;

    public final boolean retryable;

    public final String reason;

    @Override
    public final void run() {
        // Stops the spinner and disables pull-to-refresh up front, so only the error branch, which
        // enables it again, leaves pull-to-refresh on.
        activity.binding.refreshLayout.setRefreshing(false);
        activity.binding.refreshLayout.setEnabled(false);
        // showError is tested before retryable, so when both are true the error page wins.
        if (this.showError) {
            if (!TextUtils.isEmpty(this.errorMessage)) {
                Toast.makeText(activity, this.errorMessage, Toast.LENGTH_LONG).show();
            }
            activity.binding.refreshLayout.setEnabled(true);
            PageStateView stateView = activity.pageStateView;
            SplashRetryClickListener retryListener = new SplashRetryClickListener(activity);
            PageStateView.TipStateViewBuilder builder = new PageStateView.TipStateViewBuilder(stateView.context);
            builder.tipVisible = true;
            builder.tipText = "feedback@contact.example";
            builder.clickListener = retryListener;
            stateView.attach(builder.create());
        } else if (this.retryable) {
            // Keeps the splash visible for at least two seconds
            long remaining = 2000L - (System.currentTimeMillis() - activity.startTime);
            if (remaining <= 0L) {
                // Reached after 2000 ms or more. At 500 ms the remainder is 1500, and task 0 runs
                // after those 1500 ms, so the splash shows 2000 ms.
                EarnNavigator.openPrireTiaMain();
                activity.finish();
            } else {
                // Task id 0 repeats the navigation and finish of the branch above, so the early
                // and the delayed paths end the same way.
                activity.binding.root.postDelayed(new SplashTask(activity, 0), remaining);
            }
        } else {
            FeedbackDialog dialog = new FeedbackDialog(activity);
            dialog.message = activity.getString(R.string.exit_dialog_message);
            // Each comma becomes a comma plus newline, so every comma-separated part of the title
            // and the device summary gets its own line; "a,b" turns into "a," and "b" on two
            // lines.
            dialog.dialogTitle = (activity.getString(R.string.exit_dialog_title) + ". (" + DeviceInfo.summary + ")").replace(",", ",\n");
            // The shared exit listener ends the process when the dialog's button is clicked.
            dialog.listener = ExitClickListener.instance;
            dialog.show();
            ResultInfo info = new ResultInfo();
            info.userId = UserSession.getUserId();
            info.reason = this.reason;
            // The user id and reason go out as JSON under the event name reject_popup.
            String json = new json.JsonSerializer().toJson(info);
            int[] params = new int[0];
            TrackingManager.submit(new ReportRetryTask("reject_popup", params, -1, json));
        }
    }

    public DeferredUpdate(PrireTiaSplashActivity activity, boolean showError, String errorMessage, boolean retry, String reason) {
        super();
        this.activity = activity;
        this.showError = showError;
        this.errorMessage = errorMessage;
        this.retryable = retry;
        this.reason = reason;
    }

}
