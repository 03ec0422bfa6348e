package app.signin;

import app.contract.Holder;
import app.model3.TypedRecord;
import app.presenter.SubscriptionHolder;
import executor.AppExecutor;

public final class TaskListEventHandler extends SubscriptionHolder {

    @Override public void dispatch(Holder<?> holder) {
        // Only TaskListRecord triggers the list load, which runs on AppExecutor.
        if (holder instanceof TypedRecord.TaskListRecord) {
            AppExecutor.execute(new TaskListLoader(this));
        }
    }
}
