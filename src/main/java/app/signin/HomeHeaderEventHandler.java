/*
 * A subscriber that reacts only when a home-header record is dispatched to it. It queues a
 * FetchTask on AppExecutor, with itself and 1 as the arguments, and drops every other holder.
 */
package app.signin;

import app.contract.Holder;
import app.model3.TypedRecord;
import app.presenter.SubscriptionHolder;
import app.referrer.install.FetchTask;
import executor.AppExecutor;

public final class HomeHeaderEventHandler extends SubscriptionHolder {

    /**
     * Only HomeHeaderRecord events start a FetchTask; other holders are ignored here.
     */
    @Override public void dispatch(Holder<?> holder) {
        if (holder instanceof TypedRecord.HomeHeaderRecord) {
            AppExecutor.execute(new FetchTask(this, 1));
        }
    }
}
