/*
 * Binds the action module's two parts for its parent Receiver: ActionResultHandler as the
 * subscriber and BaseInfoController as the presenter, each created fresh per call.
 */
package app.action;

import app.contract.Receiver;

import app.loader.ModuleBinding;

import app.presenter.ModelPresenter;

import app.presenter.SubscriptionHolder;

public final class ActionFactory extends ModuleBinding {
    public ActionFactory(Receiver parent) {
        super(parent);
    }

    @Override
    public final SubscriptionHolder createSubscriber() {
        return new ActionResultHandler();
    }

    @Override
    public final ModelPresenter<?> createModule() {
        return new BaseInfoController();
    }
}
