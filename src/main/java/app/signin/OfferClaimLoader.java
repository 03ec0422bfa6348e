/*
 * A Runnable that OfferListFetcher.dispatch creates for each CurrencyRecord and runs on
 * AppExecutor. run builds a request from the task's two ids, registers the reply type, and
 * executes the request in its own thread. It then hands a CodeRecord carrying the task back
 * through notifyResult on that same thread, so the fetcher learns the outcome of every claim,
 * failed or not.
 */
package app.signin;

import android.util.SparseArray;

import app.priretia.model.AdTaskItem;
import app.injection.AppConfig;
import app.model2.WalletInfo;
import app.model3.ListRecord;
import app.model3.TypedRecord;
import app.referrer.request.PagedRequest;
import network.ApiRequest;
import network.ApiResponse;
import network.BaseRequest;

/**
 * Reports one finished AdTaskItem with call 10008 and passes the outcome back to
 * OfferListFetcher.
 */
public final class OfferClaimLoader implements Runnable {
    public final OfferListFetcher handler;
    public final TypedRecord.CurrencyRecord event;

    public OfferClaimLoader(OfferListFetcher handler, TypedRecord.CurrencyRecord event) {
        this.handler = handler;
        this.event = event;
    }

    @Override public void run() {
        // event.value must be an AdTaskItem; any other value fails this cast.
        AdTaskItem task = (AdTaskItem) event.value;
        BaseRequest.RequestBuilder builder = PagedRequest.create();
        builder.request.method = 1;
        builder.addParam(10008, "task_id", task.taskId);
        builder.addParam(10008, "task_itemid", task.taskItemId);
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.request = builder.request;
        // responseTypes maps a call number to the class its reply data is parsed into, and the
        // WalletInfo cast after execute depends on the 10008 entry.
        if (apiRequest.responseTypes == null) {
            apiRequest.responseTypes = new SparseArray<>();
        }
        apiRequest.responseTypes.put(10008, WalletInfo.class);
        // These checks run after both fields are assigned, so they only take effect if the builder
        // supplied no request.
        if (apiRequest.request == null) {
            apiRequest.request = new BaseRequest();
        }
        if (apiRequest.responseTypes == null) {
            apiRequest.responseTypes = new SparseArray<>();
        }
        // execute returns the response directly, so the whole round trip happens on the executor
        // thread that called run.
        ApiResponse response = apiRequest.execute();
        ListRecord.CodeRecord result = new ListRecord.CodeRecord();
        // The task is attached on both paths, so the receiver knows which item the result belongs
        // to. Account assets change only when the reply carries WalletInfo.
        if (response.isSuccess()) {
            result.setValue(task);
            WalletInfo info = (WalletInfo) response.getData();
            if (info != null) {
                AppConfig.setAccountAssets(info);
            }
        } else {
            // On failure, value is set directly and the server's message is kept through setError.
            result.value = task;
            result.setError(response.getMessage());
        }
        // notifyResult is reached on both paths, always from the executor thread rather than the
        // main thread.
        handler.notifyResult(result);
    }
}
