/*
 * Groups separate ResultHandler channels for a paged list of Parcelable items: a loading flag,
 * refresh and load-more responses, a more-data flag, the current items and the page number. Every
 * field is final, so each handler stays the same object for the model's lifetime.
 */
package app.viewmodel;

import android.os.Parcelable;

import java.util.List;

import app.network.ItemsResponse;
import app.contract.Model;
import app.contract.ResultHandler;

public class ListViewModel<M extends Parcelable> extends Model {
    public final ResultHandler<Boolean> loading = new ResultHandler<>();
    public final ResultHandler<ItemsResponse<M>> refreshResult = new ResultHandler<>();
    public final ResultHandler<ItemsResponse<M>> loadMoreResult = new ResultHandler<>();
    public final ResultHandler<Boolean> hasMoreData = new ResultHandler<>();
    public final ResultHandler<List<M>> items = new ResultHandler<>();
    public final ResultHandler<Integer> pageNumber = new ResultHandler<>();
}
