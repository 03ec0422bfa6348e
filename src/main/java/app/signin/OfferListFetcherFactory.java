/*
 * The module binding for the offer list. It forwards the receiver to ModuleBinding and builds a
 * new OfferListFetcher whenever a subscriber is asked for.
 */
package app.signin;

import app.contract.Receiver;
import app.list.view.BasePagedListPresenter;
import app.loader.ModuleBinding;
import app.presenter.ModelPresenter;
import app.presenter.SubscriptionHolder;

public final class OfferListFetcherFactory extends ModuleBinding {

    public OfferListFetcherFactory(Receiver receiver) {
        super(receiver);
    }

    /**
     * Pairs the offer list fetcher with the shared presenter from BasePagedListPresenter.
     */
    @Override public ModelPresenter<?> createModule() {
        return BasePagedListPresenter.create();
    }

    @Override public SubscriptionHolder createSubscriber() {
        // No fetcher is shared; every call yields a fresh instance with its own paging state.
        return new OfferListFetcher();
    }
}
