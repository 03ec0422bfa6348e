/*
 * Handles the title value of InvitationDialog's model: it stores the trimmed input as the parent
 * code on the shared UserInfo, resets its countdown to zero and saves it, then toasts the message
 * and closes the dialog.
 */
package app.invite2;

import android.widget.EditText;

import app.contract.ResultHandler;
import app.injection.AppConfig;
import app.model2.UserInfo;
import app.toast.ToastHelper;

public final class SubmitObserver extends ResultHandler.Observer {

    public final InvitationDialog dialog;

    public SubmitObserver(InvitationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void deliver(Object value) {
        String message = (String) value;
        EditText queryInput = this.dialog.binding.queryInput;
        if (queryInput != null) {
            String parentCode = queryInput.getText().toString().trim();
            UserInfo userInfo = AppConfig.baseInfo;
            if (userInfo != null) {
                userInfo.countdown = 0;
                userInfo.parentCode = parentCode;
            }
            // Runs even when baseInfo is null, and then passes null.
            AppConfig.setBaseInfo(userInfo);
        }
        // The toast and the dismiss happen even when the input field is null.
        ToastHelper.show(message);
        this.dialog.dismiss();
    }
}
