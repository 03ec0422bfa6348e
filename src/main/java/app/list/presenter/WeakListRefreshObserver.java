/*
 * Shows the fragment's empty view when the delivered flag is true. A false flag does nothing, and
 * a null flag throws when unboxed.
 */
package app.list.presenter;

import app.contract.ResultHandler;
import com.qualera.market.base.base.list.BaseListFragment;

public final class WeakListRefreshObserver extends ResultHandler.Observer {
    public final BaseListFragment fragment;

    public WeakListRefreshObserver(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void deliver(Object obj) {
        if (((Boolean) obj)) {
            final var helper = fragment.listHelper;
            if (null != helper) helper.showEmptyView();
        }
    }
}
