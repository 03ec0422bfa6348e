/*
 * Drives paged loading of a list model. dispatch turns Refresh into a request for page 1 with key
 * "0", and LoadMore into a request for its page with the stored key. requestPage records the page,
 * sets the loading guard and sends a PageRequest onward. onResult clears the guard and publishes
 * the response. It then stores the next page key and either replaces or extends the model's items.
 * A result of any other type goes to the listener instead.
 */
package app.list.presenter;

import android.os.Parcelable;

import app.contract.Holder;
import app.contract.Listener;
import app.contract.Result;
import app.network.ItemsResponse;
import app.presenter.ModelPresenter;
import app.viewmodel.DataState;
import app.viewmodel.ListViewModel;
import app.viewmodel.PagedResult;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.List;

public abstract class PagedListPresenter<D extends Parcelable, M extends ListViewModel<D>>
        extends ModelPresenter<M> {
    /**
     * This is the key sent with the next LoadMore. Each non-null response overwrites it with its
     * nextPageKey. A null response leaves the previous key in place.
     */
    public String lastPageKey = "0";
    /**
     * requestPage sets this and onResult clears it. While it is true, further page requests are
     * dropped, so only one load runs at a time.
     */
    public boolean loading;

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void onResult(Result<?> result) {
        // The guard is cleared first, so a non-paged result or a missing model still lets the next
        // requestPage through.
        loading = false;
        final var listModel = model;
        if (!(result instanceof PagedResult<?>)) {
            final Reference reference = listener;
            if (null != reference) {
                final var listener = (Listener) reference.get();
                if (null != listener) listener.deliverResult(result);
            }
            return;
        }

        if (null == listModel) return;

        final var actionResult = (PagedResult<ItemsResponse<D>>) result;
        final ItemsResponse<D> response = actionResult.getValue();
        // A true hasMore routes the response to refreshResult and later replaces the items. A
        // false one routes it to loadMoreResult and appends. Null responses are published too.
        if (actionResult.hasMore) listModel.refreshResult.publish(actionResult.getValue());
        else listModel.loadMoreResult.publish(actionResult.getValue());

        if (null != response) {
            lastPageKey = response.nextPageKey;
            // hasMoreData is true on the last page (pageStatus 0), which turns load-more off.
            listModel.hasMoreData.update(0 == response.pageStatus);
            if (actionResult.hasMore) {
                listModel.items.update(response.items);
            } else {
                List<D> items = listModel.items.data;
                // The stored list is extended in place before update. With 20 items held and 20
                // returned, it holds 40.
                if (null == items) items = new ArrayList<>();
                if (null != response.items) items.addAll(response.items);
                listModel.items.update(items);
            }
        }
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void dispatch(Holder<?> data) {
        // Refresh reloads page 1 with key "0". LoadMore asks for its page with the last stored key.
        if (data instanceof DataState.Refresh) {
            requestPage(1, "0", true);
        } else if (data instanceof DataState.LoadMore) {
            final var loadMore = (DataState.LoadMore) data;
            requestPage(loadMore.page, lastPageKey, false);
        } else {
            dispatchToView(data);
        }
    }

    @SuppressWarnings("unchecked")
    public final void requestPage(int page, String key, boolean reload) {
        if (loading) return;

        loading = true;
        final var listModel = model;
        if (listModel != null) {
            listModel.pageNumber.update(page);
            // The loading signal is published only for a non-reload request of page 1.
            if (!reload && 1 == page) listModel.loading.publish(true);
        }
        // PageLoader reads these three fields back.
        final var request = new DataState.PageRequest();
        request.page = page;
        request.pageKey = key;
        request.reload = reload;
        dispatchToView(request);
    }
}
