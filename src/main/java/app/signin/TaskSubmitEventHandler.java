/*
 * Turns two kinds of task record into background work. Each matched record is cast and passed,
 * with this handler, to its loader on AppExecutor. Records of any other type are ignored.
 */
package app.signin;

import app.contract.Holder;
import app.model3.CountRecord;
import app.presenter.SubscriptionHolder;
import executor.AppExecutor;

public final class TaskSubmitEventHandler extends SubscriptionHolder {

    /**
     * TaskDetailRecord runs TaskDetailLoader and EnrolRecord runs TaskEnrolLoader. Both report
     * back to this handler.
     */
    @Override public void dispatch(Holder<?> holder) {
        if (holder instanceof CountRecord.TaskDetailRecord) {
            // The record itself goes to the loader, so any data it carries reaches the request.
            CountRecord.TaskDetailRecord event = (CountRecord.TaskDetailRecord) holder;
            AppExecutor.execute(new TaskDetailLoader(this, event));
        } else if (holder instanceof CountRecord.EnrolRecord) {
            CountRecord.EnrolRecord event = (CountRecord.EnrolRecord) holder;
            AppExecutor.execute(new TaskEnrolLoader(this, event));
        }
    }
}
