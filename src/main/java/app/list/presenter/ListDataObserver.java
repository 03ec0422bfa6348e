/*
 * Passes an items response to the activity's list helper. A null response reports an empty load
 * through onLoadEmpty, and any other response goes to onDataRefreshed. Nothing happens while the
 * helper is unset.
 */
package app.list.presenter;

import app.contract.ResultHandler;
import app.network.ItemsResponse;
import com.qualera.market.base.base.list.BaseListActivity;

public final class ListDataObserver extends ResultHandler.Observer {
    public final BaseListActivity activity;

    public ListDataObserver(BaseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void deliver(Object obj) {
        final var response = (ItemsResponse) obj;
        final var helper = activity.listHelper;
        if (helper != null) {
            if (null == response) {
                helper.onLoadEmpty();
            } else {
                helper.onDataRefreshed(response);
            }
        }
    }
}
