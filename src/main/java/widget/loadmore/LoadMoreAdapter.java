/*
 * Wraps a DataListAdapter and adds extra rows: an optional header at position 0, a single empty
 * row when the wrapped list has no items, and a trailing loading or no-more footer when
 * footerEnabled is set. Attaching registers a data observer and a scroll listener. The observer
 * forwards the wrapped adapter's changes and clears isLoading. The scroll listener requests the
 * next page near the bottom. The loading footer also requests a page when it is bound while the
 * list sits at its top. In both cases isLoading is set before the request, and the next data
 * change clears it.
 */
package widget.loadmore;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.List;

import app.list.view.ListRefreshListener;
import app.util.DisplayUtil;

/**
 * Description: 包装DataListAdapter，增加头部、加载中、无更多数据以及空数据条目，
 * 该FooterView为RecyclerView内独立的item
 */
public final class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The extra row types other than TYPE_EMPTY are negative. This keeps them apart from type 0,
     * which getItemViewType gives to every ordinary row.
     */
    private static final int TYPE_HEADER = -1;
    private static final int TYPE_FOOTER = -2;
    private static final int TYPE_FOOTER_NO_MORE = -3;
    public static int TYPE_EMPTY = 1;

    public DataListAdapter<?, RecyclerView.ViewHolder> adapter;
    public RecyclerView recyclerView;
    public View headerView, emptyView, footerView;
    public final String footerText, emptyText;
    /**
     * Set to true when a page is requested and cleared by every dataObserver callback. While it is
     * true, neither trigger asks for another page.
     */
    public boolean isLoading;
    public OnLoadMoreListener loadMoreListener;
    /**
     * Holds only the enabled flag that canLoadMore reads. setLoadMoreEnabled is the method that
     * changes it.
     */
    public State state;
    /**
     * When true and the wrapped list is not empty, getItemCount adds one trailing row, and
     * getItemViewType gives that row a footer type.
     */
    public boolean footerEnabled;
    /**
     * The number of rows before the last one at which the bottom counts as reached. With 0, the
     * last row itself must be visible.
     */
    public int preloadThreshold = 0;
    /**
     * Read only when a no-more footer holder is created, so a change applies to holders created
     * after it.
     */
    public boolean footerVisible = true;


    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Fires when scrolling goes idle or settles, but not while the user drags. The bottom
            // test is put off by 500 ms and then uses the position the list has at that moment.
            if (canLoadMore() && !isLoading && newState != RecyclerView.SCROLL_STATE_DRAGGING && loadMoreListener != null) {
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // isLoading is set before the call so that repeated triggers skip until
                        // the observer clears it. The listener is cast to ListRefreshListener, so
                        // a listener of any other type throws ClassCastException here.
                        if (isReachedBottom(recyclerView)) {
                            isLoading = true;
                            ((ListRefreshListener) loadMoreListener).onRefreshRequested();
                        }
                    }
                }, 500);

            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        }

    };

    private boolean isReachedBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int lastVisibleItem = 0;
        if (layoutManager instanceof LinearLayoutManager) {
            lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            // The count is the wrapped one plus the extra rows. Example: with 12 rows and
            // preloadThreshold 2, the bottom counts as reached once position 9 or later is
            // visible.
            return lastVisibleItem >= layoutManager.getItemCount() - 1 - preloadThreshold;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            // Passing null makes the layout manager allocate the array. It holds one last visible
            // position per span, and the largest one shows how far down the list is shown.
            int[] lastPositions = staggeredGridLayoutManager.findLastVisibleItemPositions(null);
            lastVisibleItem = findMax(lastPositions);
            return lastVisibleItem >= layoutManager.getItemCount() - 1 - preloadThreshold;
        } else if (layoutManager instanceof GridLayoutManager) {
            lastVisibleItem = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
            return lastVisibleItem >= layoutManager.getItemCount() - 1 - preloadThreshold;
        }
        return false;
    }


    /**
     * Starts from element 0, so the array must hold at least one entry.
     */
    private int findMax(int[] lastPositions) {
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    public final boolean canLoadMore() {
        // An empty wrapped list shows the empty row and no footer, so loading more is off then,
        // whatever the enabled flag says.
        return state.enabled && adapter.getItemCount() > 0;
    }

    public final void setLoadMoreEnabled(boolean enabled) {
        // The footer type is read from canLoadMore, so after disabling it resolves to
        // TYPE_FOOTER_NO_MORE. Whether it showed the loading row is read before the flag changes,
        // so that row is rebound as the no-more footer.
        final boolean couldLoadMore = canLoadMore();
        state.enabled = enabled;
        if (!enabled && couldLoadMore) {
            notifyItemChanged(adapter.getItemCount());
        }
    }

    public interface OnLoadMoreListener {
    }

    public static final class State {
        public boolean enabled = true;
    }

    /**
     * The wrapped adapter is required. Both texts are final and set to null here, so generated
     * message rows show no text. A custom footerView or emptyView has to supply any content.
     */
    public LoadMoreAdapter(DataListAdapter adapter) {
        if (adapter == null) {
            throw new NullPointerException("adapter can not be null!");
        }
        this.adapter = adapter;
        state = new State();
        footerText = null;
        emptyText = null;
    }

    /**
     * Positions are forwarded as the wrapped adapter reports them. Clearing isLoading in each
     * callback lets the next trigger fire once a requested page has changed the data.
     */
    public final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void onChanged() {
            notifyDataSetChanged();
            isLoading = false;
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart, itemCount);
            isLoading = false;
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart, itemCount);
            isLoading = false;
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart, itemCount);
            // After a removal, the row at the index equal to the wrapped item count is rebound so
            // that its view type is read again.
            if (canLoadMore()) {
                int actualAdapterCount = adapter.getItemCount();
                notifyItemChanged(actualAdapterCount);
            }
            isLoading = false;
        }
    };

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Every change in the wrapped adapter is forwarded through dataObserver, which also clears
        // isLoading. It is registered on each attach, as each detach unregisters it.
        this.adapter.registerAdapterDataObserver(dataObserver);
        this.recyclerView.addOnScrollListener(scrollListener);
        final RecyclerView.LayoutManager manager = this.recyclerView.getLayoutManager();
        // Footer, header and empty rows take the full width. Example: with a span count of 3, such
        // a row spans 3. Other rows keep the original lookup's size, or 1 if there is none.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup originalLookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public final int getSpanSize(int position) {
                    int itemViewType = getItemViewType(position);
                    return (itemViewType == TYPE_FOOTER || itemViewType == TYPE_FOOTER_NO_MORE || itemViewType == TYPE_HEADER || itemViewType == TYPE_EMPTY) ?
                            gridLayoutManager.getSpanCount() : (originalLookup != null ? originalLookup.getSpanSize(position) : 1);

                }
            });
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Undoes both registrations made on attach. The span lookup set on a GridLayoutManager
        // stays in place.
        recyclerView.removeOnScrollListener(scrollListener);
        adapter.unregisterAdapterDataObserver(dataObserver);
        this.recyclerView = null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // TYPE_HEADER is only reported when headerView is non-null, so this check always passes
        // when it is reached.
        if (viewType == TYPE_HEADER) {
            if (headerView != null) {
                return new CustomViewHolder(headerView);
            }
        } else if (viewType == TYPE_FOOTER) {
            return new LoadingViewHolder(parent);
        } else if (viewType == TYPE_FOOTER_NO_MORE) {
            // When footerVisible is false, the row stays in the count but is hidden and given zero
            // height, so it takes no space.
            FooterViewHolder footerViewHolder = new FooterViewHolder(parent, footerView, footerText);
            if (footerVisible) {
                footerViewHolder.itemView.setVisibility(View.VISIBLE);
                footerViewHolder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                footerViewHolder.itemView.setVisibility(View.GONE);
                footerViewHolder.itemView.getLayoutParams().height = 0;
            }
            return footerViewHolder;
        } else if (viewType == TYPE_EMPTY) {
            return new MessageViewHolder(parent, emptyView, emptyText);
        }
        // Ordinary rows always arrive here as type 0, because getItemViewType gives them no other
        // type.
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LoadingViewHolder) {
            // Binding the loading row needs the RecyclerView stored by onAttachedToRecyclerView.
            if (recyclerView == null) {
                throw new NullPointerException("mRecyclerView is null, you should setAdapter(recyclerAdapter);");
            } else if (!ViewCompat.canScrollVertically(recyclerView, -1)) {
                if (loadMoreListener != null && !isLoading) {
                    isLoading = true;
                    ((ListRefreshListener) loadMoreListener).onRefreshRequested();
                }
            }
        } else if (holder instanceof CustomViewHolder) {
        } else if (holder instanceof MessageViewHolder) {
        } else if (holder instanceof FooterViewHolder) {
        } else {
            // The header occupies position 0, so when there is one, positions are shifted back by
            // one before they reach the wrapped adapter.
            int actualPosition = headerView != null ? position - 1 : position;
            adapter.onBindViewHolder(holder, actualPosition);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (holder instanceof LoadingViewHolder) {
            // The framework binds through this overload, so the loading row's trigger runs here.
            onBindViewHolder(holder, position);
        } else if (holder instanceof CustomViewHolder) {
        } else if (holder instanceof MessageViewHolder) {
        } else if (holder instanceof FooterViewHolder) {
        } else {
            // Without payloads this takes the full bind path. With payloads, the wrapped adapter
            // is still bound without them.
            if (payloads.isEmpty()) {
                onBindViewHolder(holder, position);
            } else {
                int actualPosition = headerView != null ? position - 1 : position;
                adapter.onBindViewHolder(holder, actualPosition);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The order matters: the header comes first, then the empty row, then the footer. So with
        // a header and no items, position 0 is the header and position 1 is the empty row.
        if (headerView != null && position == 0) {
            return TYPE_HEADER;
        } else if (adapter == null || adapter.getItemCount() == 0) {
            return TYPE_EMPTY;
        } else if (position == getItemCount() - 1 && footerEnabled) {//此处应使用getItemCount()，头部添加了headerView后，位置需要+1
            return canLoadMore() ? TYPE_FOOTER : TYPE_FOOTER_NO_MORE;
        }
        return 0;
    }


    @Override
    public int getItemCount() {
        // Example: 10 wrapped items with a footer and a header give 12. No items with a header
        // give 2, the header and the empty row.
        int count = adapter.getItemCount();
        //没有数据时只显示空数据条目
        if (adapter == null || adapter.getItemCount() == 0) {
            count = 1;
        } else if (footerEnabled) {
            count += 1;
        }
        return headerView != null ? count + 1 : count;
    }

    public static final class CustomViewHolder extends RecyclerView.ViewHolder {
        public CustomViewHolder(View itemView) {
            super(itemView);
            ExtraItemViews.prepare(itemView);
        }
    }

    public static final class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(View parent) {
            super(createLoadingView(parent));
            ExtraItemViews.prepare(this.itemView);
        }

        private static FrameLayout createLoadingView(View parent) {
            FrameLayout loadingView = new FrameLayout(parent.getContext());
            loadingView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ProgressBar progressBar = new ProgressBar(loadingView.getContext());
            // An 18 dp bar with a 5 dp margin on every side, which makes the row about 28 dp tall.
            int progressSize = DisplayUtil.dpToPx(parent.getContext(), 18);
            int marginSize = DisplayUtil.dpToPx(parent.getContext(), 5);
            FrameLayout.LayoutParams progressBarParams = new FrameLayout.LayoutParams(progressSize, progressSize, Gravity.CENTER);
            progressBarParams.setMargins(marginSize, marginSize, marginSize, marginSize);
            progressBar.setLayoutParams(progressBarParams);
            loadingView.addView(progressBar);
            return loadingView;
        }
    }

    public static final class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View parent, View footerView, String message) {
            super(footerView != null ? footerView : createMessageView(parent, ViewGroup.LayoutParams.WRAP_CONTENT, message));
            ExtraItemViews.prepare(this.itemView);
        }
    }

    public static final class MessageViewHolder extends RecyclerView.ViewHolder {

        public MessageViewHolder(View parent, View emptyView, String message) {
            // Without a custom view, the empty row fills the parent's height, while the no-more
            // footer only wraps its text.
            super(emptyView != null ? emptyView : createMessageView(parent, ViewGroup.LayoutParams.MATCH_PARENT, message));
            ExtraItemViews.prepare(this.itemView);
        }
    }

    public static View createMessageView(View parent, int height, String text) {
        FrameLayout messageView = new FrameLayout(parent.getContext());
        messageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        TextView textView = new TextView(messageView.getContext());
        textView.setText(text);
        // The padding is 8 raw pixels on every side and is not converted from dp.
        textView.setPadding(8, 8, 8, 8);
        FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        textView.setLayoutParams(textParams);
        messageView.addView(textView);
        return messageView;
    }
}
