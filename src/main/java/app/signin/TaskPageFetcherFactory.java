/*
 * Pairs the shared paged-list presenter with a TaskPageFetcher for command 10106. It follows the
 * same pattern as TaskPageFactory, which uses 10104.
 */
package app.signin;

import app.contract.Receiver;
import app.list.view.BasePagedListPresenter;
import app.loader.ModuleBinding;
import app.presenter.ModelPresenter;
import app.presenter.SubscriptionHolder;

public final class TaskPageFetcherFactory extends ModuleBinding {

    public TaskPageFetcherFactory(Receiver receiver) {
        super(receiver);
    }

    @Override
    public ModelPresenter<?> createModule() {
        return BasePagedListPresenter.create();
    }

    @Override
    public SubscriptionHolder createSubscriber() {
        return new TaskPageFetcher(10106);
    }
}
