package app.list.view;

import android.os.Parcelable;
import android.util.SparseArray;

import app.list.presenter.PageLoader;
import app.network.ApiRequest;
import app.network.BaseRequest;
import app.network.ItemsResponse;
import app.network.ParamList;
import app.referrer.request.PagedRequest;

import java.lang.reflect.Type;

public final class ParcelListPageLoader<M extends Parcelable> extends PageLoader<M> {

    /**
     * Builds and runs one paged request for the given code and returns the parsed page. Returns
     * null when the request is not successful.
     */
    public static ItemsResponse<?> loadListResult(int code, int pageStatus, int pageSize,
                                                  String pageKey, Type type) {
        final var builder = PagedRequest.create();
        builder.request.requestMode = 1;
        builder.pageParams(code, pageSize, pageStatus, pageKey);
        builder.setCode(code, null);
        final var baseRequest = builder.request;
        final var apiRequest = new ApiRequest();
        apiRequest.request = baseRequest;
        final Type[] types = {type};
        final var resultTypes = new ParamList(types);
        if (null == apiRequest.resultTypes) apiRequest.resultTypes = new SparseArray<>();
        // The result type is registered under the same code as the request, so getResult(code)
        // parses the body as the given type.
        apiRequest.resultTypes.put(code, resultTypes);
        if (null == apiRequest.request) apiRequest.request = new BaseRequest();
        if (null == apiRequest.resultTypes) apiRequest.resultTypes = new SparseArray<>();
        final var response = apiRequest.execute();
        // The cast assumes the registered type parses to an ItemsResponse.
        if (response.isSuccessful()) return (ItemsResponse<?>) response.getResult(code);

        return null;
    }
}
