/*
 * Passes a page load result to the fragment's list helper. A response goes to onDataLoaded. A null
 * response instead shows a status for the page number the list model last recorded. Nothing
 * happens while the helper is unset.
 */
package app.list.presenter;

import app.contract.ResultHandler;
import app.network.ItemsResponse;
import app.viewmodel.ListViewModel;
import com.qualera.market.base.base.list.BaseListFragment;

public final class WeakListPageDataObserver extends ResultHandler.Observer {
    public final BaseListFragment fragment;
    public final ListViewModel listModel;

    public WeakListPageDataObserver(BaseListFragment fragment, ListViewModel listModel) {
        this.fragment = fragment;
        this.listModel = listModel;
    }

    @Override
    public final void deliver(Object obj) {
        final var response = (ItemsResponse) obj;
        final var helper = fragment.listHelper;
        if (null != helper) {
            if (null == response) {
                // PagedListPresenter.requestPage stores this number before each request, so it
                // names the page whose load came back empty. Unboxing throws if the model holds no
                // page number.
                int pageNumber = (Integer) listModel.pageNumber.data;
                fragment.listHelper.showStatus(pageNumber);
            } else {
                helper.onDataLoaded(response);
            }
        }
    }
}
