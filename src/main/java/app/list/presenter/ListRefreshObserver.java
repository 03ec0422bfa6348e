/*
 * Shows the activity's empty view when the delivered flag is true. A false flag does nothing, and
 * a null flag throws when unboxed.
 */
package app.list.presenter;

import app.contract.ResultHandler;
import com.qualera.market.base.base.list.BaseListActivity;

public final class ListRefreshObserver extends ResultHandler.Observer {
    public final BaseListActivity activity;

    public ListRefreshObserver(BaseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void deliver(Object obj) {
        if (((Boolean) obj)) {
            final var helper = activity.listHelper;
            if (null != helper) helper.showEmptyView();
        }
    }
}
