/*
 * Supplies the list configuration for a RecyclerView: a vertical linear layout, 20 items per page
 * and no header by default. Its empty and loading views are built by StateViewBuilder with the
 * configured background color. The listener is held weakly. The loading view's click goes through
 * ListClickListener type 0 to request page 1, but only while the listener is still reachable.
 */
package app.list.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.AppContext;
import app.ui.StateViewBase;
import com.qualera.market.base.base.list.ListController.ListConfig;
import com.qualera.market.base.base.list.ListController.ListEventListener;

import java.lang.ref.WeakReference;

public class ListViewBuilder<M> extends ListConfig {
    public final WeakReference<ListEventListener<M>> listenerRef;
    public final RecyclerView recyclerView;

    public ListViewBuilder(RecyclerView view, ListEventListener<M> listener) {
        listenerRef = new WeakReference<>(listener);
        recyclerView = view;
        // Twenty items per page unless a subclass or caller changes pageSize afterwards.
        pageSize = 20;
    }

    @Override
    public View createHeaderView() {
        return null;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // The layout manager is built on the application context rather than the RecyclerView's
        // own context.
        LinearLayoutManager layout = new LinearLayoutManager(AppContext.context);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        return layout;
    }

    @Override
    public View createEmptyView() {
        final var builder = new StateViewBase.StateViewBuilder(AppContext.context, StateViewBase.StateViewBuilder.STYLE_EMPTY, backgroundColor);
        // Only the empty view is given the RecyclerView as its parent.
        builder.parent = recyclerView;
        builder.text = null;
        return builder.create();
    }

    @Override
    public View createLoadingView() {
        final var builder = new StateViewBase.StateViewBuilder(AppContext.context, StateViewBase.StateViewBuilder.STYLE_TIP, backgroundColor);
        // Tapping the loading view asks the listener for page 1 again.
        builder.clickListener = new ListClickListener(this, 0);
        builder.text = null;
        return builder.create();
    }

    public final Context getContext() {
        return recyclerView.getContext();
    }
}
