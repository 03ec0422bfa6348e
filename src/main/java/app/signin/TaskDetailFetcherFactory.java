/*
 * Pairs TaskDetailCallback as presenter with TaskDetailFetcher as subscriber, so one binding
 * covers both showing and loading command 10105.
 */
package app.signin;

import app.contract.Receiver;
import app.loader.ModuleBinding;
import app.presenter.ModelPresenter;
import app.presenter.SubscriptionHolder;

public final class TaskDetailFetcherFactory extends ModuleBinding {

    public TaskDetailFetcherFactory(Receiver receiver) {
        super(receiver);
    }

    @Override public ModelPresenter<?> createModule() {
        return new TaskDetailCallback();
    }

    @Override public SubscriptionHolder createSubscriber() {
        return new TaskDetailFetcher();
    }
}
