package app.list.presenter;

import app.contract.ResultHandler;
import com.qualera.market.base.base.list.BaseListActivity;

public final class ListFooterObserver extends ResultHandler.Observer {
    public final BaseListActivity activity;

    public ListFooterObserver(BaseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void deliver(Object obj) {
        // The value is the model's hasMoreData, true on the last page. A null value throws here
        // when unboxed.
        final var lastPage = (Boolean) obj;
        final var helper = activity.listHelper;
        if (null != helper) {
            final var adapter = helper.wrapperAdapter;
            // Load-more is off after the last page and back on otherwise. Skipped if the helper
            // or its adapter is absent.
            if (null != adapter) adapter.setLoadMoreEnabled(!lastPage);
        }
    }
}
