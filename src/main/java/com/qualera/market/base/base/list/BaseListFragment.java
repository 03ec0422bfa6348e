/*
 * Fragment form of the list base. Each onCreateView builds a new ListController over the new view.
 * The observers on the presenter's ListViewModel are attached only once per fragment and hold it
 * weakly, so the model can outlive views without keeping the fragment. Unlike the activity, the
 * fragment sends no first Refresh: subclasses choose when to load, and getItems lets a recreated
 * view reuse the model's items.
 */
package com.qualera.market.base.base.list;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.contract.Model;
import app.list.presenter.WeakListDataObserver;
import app.list.presenter.WeakListFooterObserver;
import app.list.presenter.WeakListPageDataObserver;
import app.list.presenter.WeakListRefreshObserver;
import app.loader.ModelBinding;
import app.loader.ModuleBinding;
import app.presenter.FragmentPresenter;
import app.presenter.Presenter;
import app.viewmodel.DataState;
import app.viewmodel.ListViewModel;
import widget.loadmore.DataListAdapter;

/**
 * A fragment whose view holds one paged list. The list runs on the presenter made by
 * createPresenter; the fragment itself decides when to ask for pages.
 */
public abstract class BaseListFragment<M extends Parcelable, L extends ModelBinding> extends FragmentPresenter<Presenter> {

    /**
     * The first RecyclerView of the content view.
     */
    public RecyclerView recyclerView;
    public DataListAdapter<M, ?> adapter;
    /**
     * Null while the fragment has no view.
     */
    public ListController<M> listHelper;

    /**
     * Initialised with the field, so the same listener object serves every view the fragment
     * creates. Reloads go through onReload so that subclasses can override them.
     */
    public final ListController.ListEventListener<M> listCallback = new ListController.ListEventListener<M>() {
        @Override
        public void onItemAction(int position, M item) {
            onItemClicked(item);
        }

        @Override
        public void onReloadRequested() {
            onReload();
        }

        @Override
        public void onPageRequested(int page) {
            final DataState.LoadMore loadMore = new DataState.LoadMore();
            loadMore.page = page;
            // Page requests go out through sendToView as a LoadMore action carrying the requested
            // page number.
            sendToView(loadMore);
        }
    };

    /**
     * The model outlives the view, so its results are observed once per fragment.
     */
    private boolean observing;

    public abstract DataListAdapter<M, ?> createAdapter();

    public abstract ListController.ListConfig createListHelper();

    /**
     * Declared for the screens that build their presenter factory here too. The base never calls
     * it: each call makes a new factory, and the list must run on the one from createPresenter.
     */
    public abstract ModelBinding buildViewModel();

    public abstract void onItemClicked(M item);

    /**
     * Pull-to-refresh asks for the list again from its first page.
     */
    public void onReload() {
        sendToView(new DataState.Refresh());
    }

    /**
     * A copy of the items the model holds, empty before the first page; lets a recreated view
     * start with what was loaded.
     */
    @SuppressWarnings("unchecked")
    public List<M> getItems() {
        final Model model = getListModel();
        // The cast holds because getListModel returns only a ListViewModel or null.
        final List<M> items = model != null ? ((ListViewModel<M>) model).items.data : null;
        // Each call returns a new list, so callers may change it without touching the model's
        // items. A null model or null data gives an empty list.
        return items != null ? new ArrayList<>(items) : new ArrayList<>();
    }

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        // ListController uses the RecyclerView at once, so the layout must contain one;
        // refreshLayout may be absent.
        recyclerView = ListController.findView(view, RecyclerView.class);
        final SwipeRefreshLayout refreshLayout = ListController.findView(view, SwipeRefreshLayout.class);
        // A fresh adapter is made for each view, so items held by an older adapter are not carried
        // over; getItems can supply them.
        adapter = createAdapter();
        listHelper = new ListController<>(createListHelper(), adapter, recyclerView, refreshLayout, listCallback);
        final Model model = getListModel();
        // observing stays true across view recreation and is never reset, so a second onCreateView
        // adds no second set of subscribers.
        if (model != null && !observing) {
            observing = true;
            final ListViewModel<M> listModel = (ListViewModel<M>) model;
            listModel.refreshResult.addSubscriber(new WeakListDataObserver(this));
            listModel.loadMoreResult.addSubscriber(new WeakListPageDataObserver(this, listModel));
            listModel.hasMoreData.addSubscriber(new WeakListFooterObserver(this));
            listModel.loading.addSubscriber(new WeakListRefreshObserver(this));
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped with the view so that the old RecyclerView and adapter are not kept through the
        // controller. Code that uses listHelper must check it for null.
        listHelper = null;
    }

    /**
     * Returns null when the presenter is not a ModuleBinding or its model is not a ListViewModel.
     */
    private Model getListModel() {
        final Model model = presenter instanceof ModuleBinding ? ((ModuleBinding) presenter).getModel() : null;
        return model instanceof ListViewModel ? model : null;
    }
}
