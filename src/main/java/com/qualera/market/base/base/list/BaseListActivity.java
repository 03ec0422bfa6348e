/*
 * Wires a title screen to a paged list. onCreate finds the list and the optional pull-to-refresh
 * layout by type, builds a ListController from the subclass's adapter and ListConfig, and sends
 * list events to the presenter as DataState actions. When the presenter's model is a
 * ListViewModel, four observers feed its first-page results, further pages, has-more flag and
 * loading flag back into the screen. A Refresh action then starts the loading.
 */
package com.qualera.market.base.base.list;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qualera.market.base.base.BaseTitleActivity;

import app.contract.Model;
import app.list.presenter.ListDataObserver;
import app.list.presenter.ListFooterObserver;
import app.list.presenter.ListPageDataObserver;
import app.list.presenter.ListRefreshObserver;
import app.list.view.ListViewBuilder;
import app.loader.ModelBinding;
import app.loader.ModuleBinding;
import app.viewmodel.DataState;
import app.viewmodel.ListViewModel;
import widget.loadmore.DataListAdapter;

/**
 * A title screen whose content is one paged list. The list runs on the presenter made by
 * createPresenter: its model's list results are observed, and the first page is asked for once
 * the list is set up.
 */
public abstract class BaseListActivity<M extends Parcelable> extends BaseTitleActivity {

    /**
     * The first RecyclerView of the content view.
     */
    public RecyclerView recyclerView;
    public ListController.ListEventListener<M> listCallback;
    public ListController<M> listHelper;

    public abstract DataListAdapter<M, ?> createAdapter();

    /**
     * Declared for the screens that build their presenter factory here too. The base never calls
     * it: each call makes a new factory, and the list must run on the one from createPresenter.
     */
    public abstract ModelBinding buildViewModel();

    public abstract void onItemClicked(M item);

    /**
     * The default ListConfig comes from ListViewBuilder; overriding this lets a screen change the
     * layout manager, header, empty view or loading view.
     */
    public ListController.ListConfig createListHelper() {
        return new ListViewBuilder<>(recyclerView, listCallback);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(final Bundle savedInstanceState) {
        // The content view, the presenter and the title bar exist once super returns.
        super.onCreate(savedInstanceState);
        final View content = findViewById(android.R.id.content);
        // Both lookups are depth-first from the content root, so the first match in child order
        // wins. refreshLayout is null when the layout has no SwipeRefreshLayout.
        recyclerView = ListController.findView(content, RecyclerView.class);
        final SwipeRefreshLayout refreshLayout = ListController.findView(content, SwipeRefreshLayout.class);
        // Both are set before createListHelper, whose builders read them in their constructors.
        listCallback = new ListController.ListEventListener<M>() {
            @Override
            public void onItemAction(int position, M item) {
                onItemClicked(item);
            }

            @Override
            public void onReloadRequested() {
                dispatchAction(new DataState.Refresh());
            }

            @Override
            public void onPageRequested(int page) {
                // A page request reaches the presenter as a LoadMore action that carries the
                // requested page number.
                final DataState.LoadMore loadMore = new DataState.LoadMore();
                loadMore.page = page;
                dispatchAction(loadMore);
            }
        };
        listHelper = new ListController<>(createListHelper(), createAdapter(), recyclerView, refreshLayout, listCallback);

        // A presenter that is not a ModuleBinding, or whose model is not a ListViewModel, gets no
        // observers; the list then sends actions but never receives pages.
        final Model model = presenter instanceof ModuleBinding ? ((ModuleBinding) presenter).getModel() : null;
        if (model instanceof ListViewModel) {
            final ListViewModel<M> listModel = (ListViewModel<M>) model;
            listModel.refreshResult.addSubscriber(new ListDataObserver(this));
            listModel.loadMoreResult.addSubscriber(new ListPageDataObserver(this, listModel));
            listModel.hasMoreData.addSubscriber(new ListFooterObserver(this));
            listModel.loading.addSubscriber(new ListRefreshObserver(this));
        }
        // Sent last, once the controller and the observers exist to receive its result.
        dispatchAction(new DataState.Refresh());
    }
}
