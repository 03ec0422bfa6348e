/*
 * Adds a factory that returns a ListPresenterWrapper, typed for any Parcelable item. That wrapper
 * is a paged presenter whose model is a plain ListViewModel.
 */
package app.list.view;

import android.os.Parcelable;

import app.list.presenter.PagedListPresenter;
import app.viewmodel.ListViewModel;

public abstract class BasePagedListPresenter<D extends Parcelable, M extends ListViewModel<D>>
        extends PagedListPresenter<D, M> {

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <D extends Parcelable> BasePagedListPresenter<D, ListViewModel<D>> create() {
        return new ListPresenterWrapper();
    }
}
