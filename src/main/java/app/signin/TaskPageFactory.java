/*
 * Pairs the shared paged-list presenter with a TaskPageFetcher built for command 10104, so list
 * pages come from that command.
 */
package app.signin;

import app.contract.Receiver;
import app.list.view.BasePagedListPresenter;
import app.loader.ModuleBinding;
import app.presenter.ModelPresenter;
import app.presenter.SubscriptionHolder;

public final class TaskPageFactory extends ModuleBinding {

    public TaskPageFactory(Receiver receiver) {
        super(receiver);
    }

    @Override public ModelPresenter<?> createModule() {
        return BasePagedListPresenter.create();
    }

    @Override public SubscriptionHolder createSubscriber() {
        return new TaskPageFetcher(10104);
    }
}
