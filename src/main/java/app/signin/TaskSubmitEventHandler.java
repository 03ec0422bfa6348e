package app.signin;

import app.contract.Holder;
import app.model3.CountRecord;
import app.presenter.SubscriptionHolder;
import executor.AppExecutor;

public final class TaskSubmitEventHandler extends SubscriptionHolder {

    /**
     * IntegerRecordB runs TaskSubmitLoader and IntegerRecordA runs TaskStateLoader. Both report
     * back to this handler.
     */
    @Override public void dispatch(Holder<?> holder) {
        if (holder instanceof CountRecord.IntegerRecordB) {
            CountRecord.IntegerRecordB event = (CountRecord.IntegerRecordB) holder;
            AppExecutor.execute(new TaskSubmitLoader(this, event));
        } else if (holder instanceof CountRecord.IntegerRecordA) {
            CountRecord.IntegerRecordA event = (CountRecord.IntegerRecordA) holder;
            AppExecutor.execute(new TaskStateLoader(this, event));
        }
    }
}
