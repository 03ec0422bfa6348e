package app.signin;

import app.contract.Receiver;
import app.loader.ModuleBinding;
import app.presenter.ModelPresenter;
import app.presenter.SubscriptionHolder;

public final class SignInEventHandlerFactory extends ModuleBinding {

    public SignInEventHandlerFactory(Receiver receiver) {
        super(receiver);
    }

    /**
     * Returns no presenter; this binding contributes only the SignInEventHandler subscriber.
     */
    @Override public ModelPresenter<?> createModule() {
        return null;
    }

    @Override public SubscriptionHolder createSubscriber() {
        return new SignInEventHandler();
    }
}
