/*
 * Observer that shows a non-empty delivered message in a WithcoinHintDialog and, when the network
 * is available, resets the header and requests a refresh.
 */
package app.webdialog;

import android.text.TextUtils;

import app.contract.ResultHandler;

import app.viewmodel.DataState;

import app.device.DeviceIdUtils;

public final class ShowDialogCallback extends ResultHandler.Observer {
    public final WithcoinListFragment owner;

    @Override
    public final void deliver(Object item) {
        String message = (String)item;
        WithcoinListFragment fragment = this.owner;
        // A hint needs both a host activity and text; the refresh below still runs without them.
        if (fragment.getHostActivity() != null && !TextUtils.isEmpty(message)) {
            // A hint already on screen is kept and the new message is dropped.
            if (fragment.hintDialog == null || !fragment.hintDialog.isShowing()) {
                fragment.hintDialog = new WithcoinHintDialog(fragment.getHostActivity(), message);
                fragment.hintDialog.show();
            }
        }
        // When online the header is cleared and a Refresh is dispatched after every delivery,
        // including empty ones, so the page reloads.
        if (DeviceIdUtils.isNetworkAvailable()) {
            this.owner.bindHeader(null);
            this.owner.sendToView(new DataState.Refresh());
        }
    }

    public ShowDialogCallback(WithcoinListFragment receiver) {
        super();
        this.owner = receiver;
    }
}
