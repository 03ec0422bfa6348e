package app.list.view;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qualera.market.base.base.list.ListController.ListEventListener;
import widget.loadmore.DataListAdapter;
import widget.loadmore.LoadMoreAdapter;

import java.lang.ref.WeakReference;

public final class ListRefreshListener<M>
        implements DataListAdapter.OnItemClickListener<M>,
        SwipeRefreshLayout.OnRefreshListener,
        LoadMoreAdapter.OnLoadMoreListener {
    /**
     * Both references are weak, so every callback must check for null.
     */
    public final WeakReference<DataListAdapter<M, ?>> presenterRef;
    public final WeakReference<ListEventListener<M>> listRef;

    public ListRefreshListener(DataListAdapter<M, ?> adapter, ListEventListener<M> l) {
        listRef = new WeakReference<>(l);
        presenterRef = new WeakReference<>(adapter);
    }

    @Override
    public final void onItemClick(int pos, M item) {
        final var listener = listRef.get();
        // Item clicks are forwarded only while the listener is reachable.
        if (null != listener) listener.onItemAction(pos, item);
    }

    @Override
    public final void onRefresh() {
        final var listener = listRef.get();
        // A swipe refresh calls onLoadMore on the listener.
        if (null != listener) listener.onLoadMore();
    }

    public final void onRefreshRequested() {
        final var listener = listRef.get();
        final var presenter = presenterRef.get();
        // Sends the adapter's load state plus one, e.g. loadState 0 goes out as status 1. Nothing
        // happens if either side was collected.
        if (null != listener && null != presenter)
            listener.onStatusChanged(presenter.loadState + 1);
    }
}
