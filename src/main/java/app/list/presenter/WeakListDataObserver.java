/*
 * Passes an items response to the fragment's list helper. A null response reports an empty load
 * through onLoadEmpty, and any other response goes to onDataRefreshed. Nothing happens while the
 * helper is unset.
 */
package app.list.presenter;

import app.contract.ResultHandler;
import app.network.ItemsResponse;
import com.qualera.market.base.base.list.BaseListFragment;

public final class WeakListDataObserver extends ResultHandler.Observer {
    public final BaseListFragment fragment;

    public WeakListDataObserver(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void deliver(Object obj) {
        final var response = (ItemsResponse) obj;
        final var helper = fragment.listHelper;
        if (helper != null) {
            if (null == response) {
                helper.onLoadEmpty();
            } else {
                helper.onDataRefreshed(response);
            }
        }
    }
}
