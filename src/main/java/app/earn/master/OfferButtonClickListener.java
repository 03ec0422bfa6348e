/*
 * Handles the offer button on the master detail screen. A click within 500 ms of the previous one
 * is dropped; otherwise, with a task loaded, the click is logged and reported, and an unenrolled
 * task whose app is already installed only gets a toast. Other unenrolled tasks show a progress
 * dialog and dispatch an enroll record carrying the task id; enrolled tasks go to checkTaskStatus.
 */
package app.earn.master;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.View;

import app.analytics.Analytics;
import app.guard.ClickGuard;
import app.AppContext;
import app.contract.Holder;
import app.priretia.model.TaskDetail;
import app.model3.CountRecord;
import app.task.TrackingManager;
import app.toast.ToastHelper;
import app.util.AppSettings;
import com.qualera.market.main.ui.master.MasterDetailActivity;
import com.qualera.market.R;

public final class OfferButtonClickListener implements View.OnClickListener
{

    public final MasterDetailActivity activity;


    @Override
    public final void onClick(View view)
    {
        // 忽略500毫秒内的重复点击
        long currentTimeMillis = System.currentTimeMillis();
        // The timestamp is updated even when a click is dropped, so steady tapping stays blocked;
        // e.g. taps at 0, 400 and 800 ms let only the first through.
        boolean tooFrequent = currentTimeMillis - ClickGuard.lastClickTime < 500L;
        ClickGuard.lastClickTime = currentTimeMillis;
        if (!tooFrequent)
        {
            if (activity.task != null)
            {
                int taskId = activity.task.taskId;
                Analytics.logEvent("offerbutton_click");
                TrackingManager.enqueueReport("offerbutton_click", new int[]{taskId}, -1);
                boolean proceed = true;
                if (activity.task != null)
                {
                    TaskDetail task = activity.task;
                    // Only an unenrolled task with a non-empty package name that is installed is
                    // stopped here.
                    if (task.isEnroll == 0 && !TextUtils.isEmpty(task.adPkgName) && AppSettings.isInstalled(AppContext.context, task.adPkgName))
                    {
                        proceed = false;
                        ToastHelper.show(activity.getResources().getString(R.string.task_installed_toast));
                    }
                }
                else
                {
                    proceed = false;
                }
                if (proceed)
                {
                    if (activity.task.isEnroll == 0)
                    {
                        // The dialog is created once, stored on the activity for reuse, and is not
                        // cancelled by touches outside it.
                        if (activity.progressDialog == null)
                        {
                            activity.progressDialog = new ProgressDialog(activity);
                            activity.progressDialog.setCanceledOnTouchOutside(false);
                        }
                        activity.progressDialog.show();
                        // Enrollment is handed to the activity; the return skips checkTaskStatus.
                        Holder enrollRecord = new CountRecord.EnrolRecord();
                        enrollRecord.value = activity.task.taskId;
                        activity.dispatchAction(enrollRecord);
                        return;
                    }
                    // Reached for tasks whose isEnroll is nonzero.
                    activity.checkTaskStatus();
                }
            }
        }
    }

    public OfferButtonClickListener(MasterDetailActivity activity)
    {
        this.activity = activity;
    }
}
