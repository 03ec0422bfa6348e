/*
 * Binds the sign-in flow to a receiver. No presenter is built, and only SignInInfoHandler is
 * supplied as the subscriber.
 */
package app.signin;

import app.contract.Receiver;
import app.loader.ModuleBinding;
import app.presenter.ModelPresenter;
import app.presenter.SubscriptionHolder;

public final class SignInInfoHandlerFactory extends ModuleBinding {

    public SignInInfoHandlerFactory(Receiver receiver) {
        super(receiver);
    }

    @Override public ModelPresenter<?> createModule() {
        return null;
    }

    @Override public SubscriptionHolder createSubscriber() {
        return new SignInInfoHandler();
    }
}
