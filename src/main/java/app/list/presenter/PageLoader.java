/*
 * Turns PageRequest holders into background page loads. dispatch copies the request's page, key
 * and reload flag into a PageLoadTask and runs it on AppExecutor. The task calls the subclass's
 * loadPage and reports the result. Any other holder type is ignored.
 */
package app.list.presenter;

import android.os.Parcelable;

import app.contract.Holder;
import app.network.ItemsResponse;
import app.presenter.SubscriptionHolder;
import executor.AppExecutor;
import app.viewmodel.DataState;

public abstract class PageLoader<M extends Parcelable> extends SubscriptionHolder {

    @Override
    public void dispatch(Holder<?> data) {
        // A PageRequest here carries the page, the page key and the reload flag.
        if (data instanceof DataState.PageRequest) {
            final var request = (DataState.PageRequest) data;
            AppExecutor.execute(new PageLoadTask(this, request.page, request.pageKey, request.reload));
        }
    }

    /**
     * The keyword argument receives the request's pageKey.
     */
    public abstract ItemsResponse<M> loadPage(int page, String keyword);
}
