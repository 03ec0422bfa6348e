/*
 * Sends the code carried by a StringContainer action to the server on the executor and reports the
 * outcome through notifyResult. Other action types are ignored.
 */
package app.invitation;

import app.contract.Holder;
import app.holder.Container;
import app.presenter.SubscriptionHolder;
import app.referrer.params.ApiCall;
import app.viewmodel2.ValueHolder;
import executor.AppExecutor;
import network.ApiResponse;

/**
 * Binds the inviter's code (cmd 10705, parent_code) off the main thread and posts one
 * StringValueHolder: success with the server's message, or the error message.
 */
public final class BindCodeLoader extends SubscriptionHolder {

    public static final int CMD_BIND = 10705;

    @Override
    public final void dispatch(Holder<?> holder) {
        if (holder instanceof Container.StringContainer) {
            // Read here and captured as final, so the background task uses the code of this
            // action.
            final String code = ((Container.StringContainer) holder).value;
            AppExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    ApiCall call = new ApiCall(CMD_BIND);
                    call.put("parent_code", code);
                    // Runs on the executor's thread, so dispatch returns before the server
                    // answers.
                    ApiResponse response = call.send();
                    ValueHolder.StringValueHolder state = new ValueHolder.StringValueHolder();
                    if (response.isSuccess()) {
                        // On success the value is the code that was sent and message is the
                        // server's text; on failure only the error is set.
                        state.setValue(code);
                        state.message = response.getMessage();
                    } else {
                        state.setError(response.getMessage());
                    }
                    // Called on the executor's thread, not the main thread.
                    notifyResult(state);
                }
            });
        }
    }
}
