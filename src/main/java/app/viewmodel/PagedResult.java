/*
 * Wraps one page of items as a Result value, together with a flag that says whether more pages
 * remain.
 */
package app.viewmodel;

import android.os.Parcelable;

import app.network.ItemsResponse;
import app.contract.Result;

public final class PagedResult<M extends Parcelable> extends Result<ItemsResponse<M>> {
    public final boolean hasMore;

    public PagedResult(final boolean hasMore, final ItemsResponse<M> value) {
        this.hasMore = hasMore;
        this.value = value;
    }
}
