package app.list.presenter;

import app.contract.ResultHandler;
import com.qualera.market.base.base.list.BaseListActivity;

public final class ListFooterObserver extends ResultHandler.Observer {
    public final BaseListActivity activity;

    public ListFooterObserver(BaseListActivity a) {
        activity = a;
    }

    @Override
    public final void deliver(Object obj) {
        // A null value throws here when unboxed.
        final var isLoading = (Boolean) obj;
        final var helper = activity.listHelper;
        if (null != helper) {
            final var adapter = helper.wrapperAdapter;
            // Load-more is off while loading is true and back on when it is false. Skipped if the
            // helper or its adapter is absent.
            if (null != adapter) adapter.setLoadMoreEnabled(!isLoading);
        }
    }
}
