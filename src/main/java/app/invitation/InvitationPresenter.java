/*
 * Supplies the two halves of the invitation module: a new BindCodeLoader as subscriber and a new
 * InvitationModel as module, each created when the base class asks.
 */
package app.invitation;

import app.contract.Receiver;
import app.loader.ModuleBinding;
import app.presenter.ModelPresenter;
import app.presenter.SubscriptionHolder;

/**
 * Pairs BindCodeLoader, which sends the inviter's code, with InvitationModel, which posts the
 * answer to TitleMessageState: titleData on success, messageData on failure.
 */
public final class InvitationPresenter extends ModuleBinding {

    public InvitationPresenter(Receiver receiver) {
        super(receiver);
    }

    @Override
    public final SubscriptionHolder createSubscriber() {
        return new BindCodeLoader();
    }

    @Override
    public final ModelPresenter<?> createModule() {
        return new InvitationModel();
    }
}
