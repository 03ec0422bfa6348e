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
        // A Failure state here carries a page request: code is the page, message the page key,
        // retryable the reload flag.
        if (data instanceof DataState.Failure) {
            final var failure = (DataState.Failure) data;
            AppExecutor.execute(new PageLoadTask(this, failure.code, failure.message, failure.retryable));
        }
    }

    public abstract ItemsResponse<M> loadPage(int page, String keyword);
}
