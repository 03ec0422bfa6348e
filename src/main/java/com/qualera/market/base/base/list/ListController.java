/*
 * Owns one list screen's adapter chain. The constructor sets the layout manager and routes item
 * clicks, load-more and pull-to-refresh through one ListRefreshListener. It wraps the data adapter
 * in a LoadMoreAdapter with an optional header and footer, and plugs a FrameLayout state slot in
 * as the wrapper's empty view. The list observers then call onDataRefreshed, onDataLoaded or the
 * failure methods. These stop the refresh spinner, update the data adapter and swap the slot's
 * child between the empty and loading views.
 */
package com.qualera.market.base.base.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import app.list.view.ListRefreshListener;
import app.network.ItemsResponse;
import widget.loadmore.DataListAdapter;
import widget.loadmore.LoadMoreAdapter;

/**
 * Runs one list screen's RecyclerView: wraps the data adapter in a LoadMoreAdapter, takes the
 * layout manager, header, empty and loading views from a ListConfig, and applies the pages that
 * the list observers hand in.
 * <p>
 * The empty row of the list holds a state slot. It shows the empty view, or the loading view
 * after a failed page, whose click asks for the page again.
 */
public final class ListController<M> {

    public final DataListAdapter<M, ?> dataAdapter;
    public final LoadMoreAdapter wrapperAdapter;
    /**
     * The one listener for row clicks, load-more and pull-to-refresh.
     */
    public final ListRefreshListener<M> loadHelper;

    private final SwipeRefreshLayout refreshLayout;
    private final FrameLayout stateSlot;
    private final View emptyView;
    private final View loadingView;

    /**
     * The layout manager is set first: the wrapper adapts a grid's span lookup when it is
     * attached. A null refreshLayout means the screen has no pull-to-refresh.
     */
    public ListController(ListConfig config, DataListAdapter<M, ?> dataAdapter, RecyclerView recyclerView,
                          SwipeRefreshLayout refreshLayout, ListEventListener<M> listener) {
        this.dataAdapter = dataAdapter;
        this.refreshLayout = refreshLayout;
        // The empty view is inflated with the list as parent, which needs the layout manager.
        recyclerView.setLayoutManager(config.createLayoutManager());
        loadHelper = new ListRefreshListener<>(dataAdapter, listener);
        // Row clicks reach the shared listener through the data adapter's click hook.
        dataAdapter.itemClickListener = loadHelper;

        wrapperAdapter = new LoadMoreAdapter(dataAdapter);
        if (config.hasHeader) {
            // When hasHeader is false, the config's createHeaderView is never called and the
            // wrapper gets no header.
            wrapperAdapter.headerView = config.createHeaderView();
        }
        // Without load-more there is no footer row, and reaching the end asks for nothing.
        wrapperAdapter.footerEnabled = config.hasLoadMore;
        if (config.hasLoadMore) {
            wrapperAdapter.loadMoreListener = loadHelper;
        }

        emptyView = config.createEmptyView();
        loadingView = config.createLoadingView();
        // The slot is made once and stays the wrapper's empty view; only its child changes, so the
        // wrapper never needs a new empty view.
        stateSlot = new FrameLayout(recyclerView.getContext());
        // RecyclerView.LayoutParams with MATCH_PARENT on both sides lets the empty row fill the
        // list's area.
        stateSlot.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        wrapperAdapter.emptyView = stateSlot;
        // The slot starts with the empty view, before any page has arrived.
        showState(emptyView);

        recyclerView.setAdapter(wrapperAdapter);

        if (refreshLayout != null) {
            // Pull-to-refresh is switched on or off by hasRefresh.
            refreshLayout.setEnabled(config.hasRefresh);
            refreshLayout.setOnRefreshListener(loadHelper);
        }
    }

    /**
     * Asks for the next page, as reaching the end of the list does.
     */
    public void triggerLoadMore() {
        // Reuses the listener that the wrapper calls when the list's end is reached.
        loadHelper.onRefreshRequested();
    }

    /**
     * A first page replaces the listed items.
     */
    @SuppressWarnings("unchecked")
    public void onDataRefreshed(ItemsResponse<?> response) {
        stopRefreshing();
        // The cast is unchecked. If the response's items are not M, a ClassCastException appears
        // only later, when an item is read as M.
        dataAdapter.replaceItems((List<M>) response.items);
        // Resets the slot in case a failed page left the loading view there.
        showState(emptyView);
    }

    /**
     * A further page is appended.
     */
    @SuppressWarnings({"unchecked", "NotifyDataSetChanged"})
    public void onDataLoaded(ItemsResponse<?> response) {
        stopRefreshing();
        dataAdapter.addItems((List<M>) response.items);
        // addItems sends no change notice itself; this one also ends the wrapper's load.
        dataAdapter.notifyDataSetChanged();
        showState(emptyView);
    }

    /**
     * The first page failed: the loading view offers to ask again.
     */
    public void onLoadEmpty() {
        onPageFailed();
    }

    /**
     * A further page failed. Whatever the page, the loading view takes the state slot, which is
     * seen only while the list is empty; a filled list asks again when its end is reached.
     */
    public void showStatus(int page) {
        onPageFailed();
    }

    public void showEmptyView() {
        showState(emptyView);
    }

    private void onPageFailed() {
        stopRefreshing();
        // Cleared by hand because no data change follows a failure; in onDataLoaded, the change
        // notice ends the load.
        wrapperAdapter.isLoading = false;
        showState(loadingView);
    }

    private void stopRefreshing() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    private void showState(View view) {
        // Returns early when the view is already the slot's only child, so repeated calls do no
        // work. A null view just clears the slot.
        if (view != null && stateSlot.getChildCount() == 1 && stateSlot.getChildAt(0) == view) {
            return;
        }
        // Views are only ever added to this slot, so removeAllViews detaches the old child before
        // addView; adding a view that still has a parent throws.
        stateSlot.removeAllViews();
        if (view != null) {
            stateSlot.addView(view);
        }
    }

    /**
     * The first view of the given type in the tree under root, root included; null if none.
     * Screens name their list differently, so the bases look it up by type.
     */
    static <T extends View> T findView(View root, Class<T> type) {
        // Pre-order and depth-first. For example, for a SwipeRefreshLayout wrapping a
        // RecyclerView, asking for RecyclerView checks the layout first, then its child, and
        // returns the child.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            final ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                final T found = findView(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * What a screen's list is made of. Callers set the fields in their constructors.
     */
    public abstract static class ListConfig {
        public int pageSize;
        /**
         * Background colour of the state views; -1 keeps the layouts' own.
         */
        public int backgroundColor = -1;
        public boolean hasRefresh = true;
        public boolean hasLoadMore = true;
        /**
         * Whether createHeaderView supplies the list's header row.
         */
        public boolean hasHeader = true;

        /**
         * The list's header row, or null for none.
         */
        public abstract View createHeaderView();

        public abstract RecyclerView.LayoutManager createLayoutManager();

        public abstract View createEmptyView();

        public abstract View createLoadingView();
    }

    /**
     * What a list reports to its screen.
     */
    public interface ListEventListener<M> {
        void onItemAction(int position, M item);

        /**
         * Asks for the list again from its first page.
         */
        void onReloadRequested();

        /**
         * Asks for the given page after those already listed.
         */
        void onPageRequested(int page);
    }
}
