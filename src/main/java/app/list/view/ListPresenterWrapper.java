package app.list.view;

import app.contract.Model;
import app.viewmodel.ListViewModel;

public final class ListPresenterWrapper extends BasePagedListPresenter {
    public final ListViewModel presenter;

    public ListPresenterWrapper(ListViewModel p) {
        presenter = p;
    }

    @Override
    public final Model createModel() {
        // Always returns the model passed in, never a new one.
        return presenter;
    }
}
