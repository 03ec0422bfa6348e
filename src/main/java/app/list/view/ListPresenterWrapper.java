package app.list.view;

import app.contract.Model;
import app.viewmodel.ListViewModel;

public final class ListPresenterWrapper extends BasePagedListPresenter {

    @Override
    public final Model createModel() {
        // Runs from ModelPresenter's constructor, so the model is built here rather than handed
        // in through a field that is not set yet.
        return new ListViewModel();
    }
}
