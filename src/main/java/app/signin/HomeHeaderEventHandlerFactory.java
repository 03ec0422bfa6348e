/*
 * The module binding for the home header. It hands the receiver to ModuleBinding, supplies no
 * presenter, and builds a fresh HomeHeaderEventHandler each time a subscriber is requested.
 */
package app.signin;

import app.contract.Receiver;
import app.loader.ModuleBinding;
import app.presenter.ModelPresenter;
import app.presenter.SubscriptionHolder;

public final class HomeHeaderEventHandlerFactory extends ModuleBinding {

    public HomeHeaderEventHandlerFactory(Receiver receiver) {
        super(receiver);
    }

    /**
     * Returns no presenter; this binding contributes only the HomeHeaderEventHandler subscriber.
     */
    @Override public ModelPresenter<?> createModule() {
        return null;
    }

    @Override public SubscriptionHolder createSubscriber() {
        return new HomeHeaderEventHandler();
    }
}
