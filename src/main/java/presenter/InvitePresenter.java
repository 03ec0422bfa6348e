/*
 * Each factory call builds a new instance, so no loader or model is shared between two calls.
 */
package presenter;

import app.contract.Receiver;
import app.loader.ModuleBinding;
import app.presenter.ModelPresenter;
import app.presenter.SubscriptionHolder;

/**
 * Pairs InviteLoader, which loads the invite list and the invite tab's data, with InviteModel,
 * which turns their results into SettingsState.
 */
public final class InvitePresenter extends ModuleBinding {

    public InvitePresenter(Receiver receiver) {
        // The receiver goes to ModuleBinding unchanged.
        super(receiver);
    }

    @Override
    public final SubscriptionHolder createSubscriber() {
        return new InviteLoader();
    }

    @Override
    public final ModelPresenter<?> createModule() {
        return new InviteModel();
    }
}
