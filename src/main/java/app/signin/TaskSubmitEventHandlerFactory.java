/*
 * Binds task submission to a receiver. No presenter is built, and only TaskSubmitEventHandler is
 * supplied to handle detail and enrol records.
 */
package app.signin;

import app.contract.Receiver;
import app.loader.ModuleBinding;
import app.presenter.ModelPresenter;
import app.presenter.SubscriptionHolder;

public final class TaskSubmitEventHandlerFactory extends ModuleBinding {

    public TaskSubmitEventHandlerFactory(Receiver receiver) {
        super(receiver);
    }

    @Override public ModelPresenter<?> createModule() {
        return null;
    }

    @Override public SubscriptionHolder createSubscriber() {
        return new TaskSubmitEventHandler();
    }
}
