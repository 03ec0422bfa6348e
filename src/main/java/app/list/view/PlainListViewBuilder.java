/*
 * A ListViewBuilder with the ListConfig refresh and load-more flags turned off. The list gets
 * neither swipe refresh nor load-more paging.
 */
package app.list.view;

import androidx.recyclerview.widget.RecyclerView;

import com.qualera.market.base.base.list.ListController.ListEventListener;

public final class PlainListViewBuilder<M> extends ListViewBuilder<M> {
    public PlainListViewBuilder(RecyclerView view, ListEventListener<M> listener) {
        super(view, listener);
        hasRefresh = false;
        hasLoadMore = false;
    }
}
