/*
 * Builds and runs one paged API call whose command and page parameters come from code, page,
 * pageSize and pageKey. The response entry for that code is parsed as the given type. The parsed
 * result is returned on success and null otherwise, so callers get null for any failed call.
 */
package app.list.view;

import android.os.Parcelable;
import android.util.SparseArray;

import network.ApiRequest;
import network.BaseRequest;
import app.network.ItemsResponse;
import app.network.ParamList;
import app.referrer.request.PagedRequest;

import java.lang.reflect.Type;

public final class ParcelListPageLoader {

    public static <T extends Parcelable> ItemsResponse<T> loadListResult(int code, int pageSize, int page,
                                                  String pageKey, Type type) {
        final var builder = PagedRequest.create();
        builder.request.method = 1;
        builder.pageParams(code, page, pageSize, pageKey);
        builder.setCommand(code);
        final var apiRequest = new ApiRequest();
        apiRequest.request = builder.request;
        final Type[] types = {type};
        final var resultTypes = new ParamList(types);
        // responseTypes maps the command code to its expected result type. This is how
        // getResult(code) finds the parsed value after execute.
        if (null == apiRequest.responseTypes) apiRequest.responseTypes = new SparseArray<>();
        apiRequest.responseTypes.put(code, resultTypes);
        if (null == apiRequest.request) apiRequest.request = new BaseRequest();
        if (null == apiRequest.responseTypes) apiRequest.responseTypes = new SparseArray<>();
        final var response = apiRequest.execute();
        // The result is cast unchecked to the caller's item type.
        if (response.isSuccess()) return (ItemsResponse<T>) response.getResult(code);

        return null;
    }
}
