/*
 * Forwards adapter item clicks and swipe refreshes to a ListEventListener, and can ask it for the
 * next page. The adapter and the listener are both held weakly. Each callback does nothing once a
 * reference it needs has been cleared.
 */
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
    public final WeakReference<DataListAdapter<M, ?>> adapterRef;
    public final WeakReference<ListEventListener<M>> listenerRef;

    public ListRefreshListener(DataListAdapter<M, ?> adapter, ListEventListener<M> listener) {
        listenerRef = new WeakReference<>(listener);
        adapterRef = new WeakReference<>(adapter);
    }

    @Override
    public final void onItemClick(int pos, M item) {
        final var listener = listenerRef.get();
        // Position and item are forwarded unchanged as an item action.
        if (null != listener) listener.onItemAction(pos, item);
    }

    @Override
    public final void onRefresh() {
        final var listener = listenerRef.get();
        // A swipe refresh calls onReloadRequested on the listener.
        if (null != listener) listener.onReloadRequested();
    }

    /**
     * Asks the listener for the page after the adapter's loadState. With loadState 2, page 3 is
     * requested. It is skipped if either the listener or the adapter has been collected.
     */
    public final void onRefreshRequested() {
        final var listener = listenerRef.get();
        final var adapter = adapterRef.get();
        if (null != listener && null != adapter)
            listener.onPageRequested(adapter.loadState + 1);
    }
}
