/*
 * Loads one page of command 10105 for the paged list. Each call builds a request from the page
 * number and payload, registers ModuleInfo as the response class and runs the request on the
 * calling thread.
 */
package app.signin;

import android.util.SparseArray;

import app.priretia.model.TaskDetail;
import app.list.presenter.PageLoader;
import app.payout.ModuleInfo;
import app.referrer.request.PagedRequest;
import network.ApiRequest;
import network.ApiResponse;
import network.BaseRequest;
import app.network.ItemsResponse;

public final class TaskDetailFetcher extends PageLoader<TaskDetail> {

    @Override
    public ItemsResponse<TaskDetail> loadPage(int page, String payload) {
        PagedRequest.PagedRequestBuilder builder = PagedRequest.create();
        builder.request.method = 1;
        // The page number, the payload and the fixed value 50 go into the parameters for 10105.
        builder.pageParams(10105, page, 50, payload);
        builder.setCommand(10105);
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.request = builder.request;
        if (apiRequest.responseTypes == null) {
            apiRequest.responseTypes = new SparseArray<>();
        }
        // The parsed result for 10105 is the object later cast to ItemsResponse.
        apiRequest.responseTypes.put(10105, ModuleInfo.class);
        if (apiRequest.request == null) {
            apiRequest.request = new BaseRequest();
        }
        if (apiRequest.responseTypes == null) {
            apiRequest.responseTypes = new SparseArray<>();
        }
        ApiResponse response = apiRequest.execute();
        // On failure the method returns null, and the paged-list base class receives no items.
        if (response.isSuccess()) {
            return (ItemsResponse<TaskDetail>) response.getResult(10105);
        }
        return null;
    }
}
