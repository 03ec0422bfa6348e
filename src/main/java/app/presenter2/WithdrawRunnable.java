/*
 * Sends one withdraw call, command 10007 with the StringWrapper's count as "amount". It reports
 * the outcome to the loader as a StringBaseState: an empty value plus the server message on
 * success, or the message as an error on failure. AccountEventModel then shows a success as hint
 * text and a failure as notice text.
 */
package app.presenter2;

import java.util.Objects;

import app.holder.Wrapper;
import app.referrer.params.ApiCall;
import network.ApiResponse;
import app.viewmodel2.BaseState;

public final class WithdrawRunnable implements Runnable {
    public final PageLoader pageLoader;

    public final Wrapper.StringWrapper request;

    public WithdrawRunnable(PageLoader pageLoader, Wrapper.StringWrapper withdrawRequest) {
        this.pageLoader = pageLoader;
        this.request = withdrawRequest;
    }

    @Override
    public final void run() {
        Objects.requireNonNull(pageLoader);
        ApiCall call = new ApiCall(10007);
        call.params.put("amount", request.count);
        ApiResponse response = call.send();
        BaseState.StringBaseState state = new BaseState.StringBaseState();
        if (response.isSuccess()) {
            state.setValue("");
            state.message = response.getMessage();
        } else {
            state.setError(response.getMessage());
        }
        pageLoader.notifyResult(state);
    }
}
