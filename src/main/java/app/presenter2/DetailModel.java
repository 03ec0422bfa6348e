/*
 * Presenter that, after the base class handles a result, publishes the text of each
 * StringValueHolder into ProfileState.titleData; createModel supplies the ProfileState this cast
 * needs.
 */
package app.presenter2;

import app.contract.Model;
import app.contract.Result;
import app.list.presenter.PagedListPresenter;
import app.viewmodel2.ValueHolder;
import app.viewmodel2.ProfileState;

public final class DetailModel extends PagedListPresenter {
    @Override
    public final void onResult(Result result) {
        super.onResult(result);
        if (result instanceof ValueHolder.StringValueHolder) {
            ((ProfileState) this.model).titleData.publish(((ValueHolder.StringValueHolder) result).value);
        }
    }

    @Override
    public final Model createModel() {
        return new ProfileState();
    }
}
