/*
 * Runs as a queued task that fetches the sign-in summary with command 10203, copies it into a list
 * record and passes that record to SignInInfoHandler through notifyResult.
 */
package app.signin;

import android.util.SparseArray;

import app.model3.ListRecord;
import app.referrer.request.PagedRequest;
import network.ApiRequest;
import network.ApiResponse;
import network.BaseRequest;

/**
 * Loads sign-in info with call 10203 and hands an AccountListRecord to the handler.
 */
public final class SignInInfoLoader implements Runnable {
    public final SignInInfoHandler handler;

    public SignInInfoLoader(SignInInfoHandler handler) {
        this.handler = handler;
    }

    @Override public void run() {
        BaseRequest.RequestBuilder builder = PagedRequest.create();
        // The request method is set to 1 before the builder's request is handed to ApiRequest.
        builder.request.method = 1;
        builder.setCommand(10203);
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.request = builder.request;
        if (apiRequest.responseTypes == null) {
            apiRequest.responseTypes = new SparseArray<>();
        }
        // Registering SignInInfo for 10203 lets the response data be cast to SignInInfo below.
        apiRequest.responseTypes.put(10203, SignInInfoHandler.SignInInfo.class);
        if (apiRequest.request == null) {
            apiRequest.request = new BaseRequest();
        }
        if (apiRequest.responseTypes == null) {
            apiRequest.responseTypes = new SparseArray<>();
        }
        ApiResponse response = apiRequest.execute();
        ListRecord.AccountListRecord result = new ListRecord.AccountListRecord();
        // A successful call with no data is treated like a failure and gets the response message
        // as its error.
        if (response.isSuccess() && response.getData() != null) {
            SignInInfoHandler.SignInInfo info = (SignInInfoHandler.SignInInfo) response.getData();
            result.setValue(info.signinList);
            // Only todayState equal to 1 counts as signed today. For example, 0 or 2 both give
            // false.
            result.signedToday = info.todayState == 1;
            result.title = info.title;
            result.income = info.income;
            result.signinTips = info.signinTips;
        } else {
            result.setError(response.getMessage());
        }
        // The handler is notified on both branches, so any listener gets a record whether the call
        // worked or not.
        handler.notifyResult(result);
    }
}
