/*
 * Observer that shows a delivered string as a toast.
 */
package app.webdialog;

import android.text.TextUtils;

import app.contract.ResultHandler;

import app.toast.ToastHelper;

public final class MessageCallback extends ResultHandler.Observer {

    @Override
    public final void deliver(Object item) {
        String message = (String)item;
        // Null or empty messages are skipped, so no blank toast appears.
        if (!TextUtils.isEmpty(message)) {
            ToastHelper.show(message);
        }
    }
}
