/*
 * Receives results from the listener and routes a BaseRecord's message by its success flag; other
 * result types are dropped.
 */
package app.invitation;

import app.base.BaseRecord;
import app.contract.Holder;
import app.contract.Result;
import app.presenter.ModelPresenter;
import app.viewmodel2.TitleMessageState;

/**
 * Hands the dialog's actions to BindCodeLoader and turns its answer into TitleMessageState.
 */
public final class InvitationModel extends ModelPresenter<TitleMessageState> {

    @Override
    public final void dispatch(Holder<?> holder) {
        dispatchToView(holder);
    }

    @Override
    public final void onResult(Result<?> result) {
        if (result instanceof BaseRecord) {
            BaseRecord<?> record = (BaseRecord<?>) result;
            // E.g. a successful record with message m publishes m to titleData, a failed one to
            // messageData; only one of them changes per result.
            if (record.success) {
                model.titleData.publish(record.message);
            } else {
                model.messageData.publish(record.message);
            }
        }
    }

    @Override
    public final TitleMessageState createModel() {
        return new TitleMessageState();
    }
}
