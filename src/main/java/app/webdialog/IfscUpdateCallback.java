package app.webdialog;

import android.text.TextUtils;

import app.contract.ResultHandler;

/**
 * Stores a non-empty delivered string as fragment.ifscUrl, which is later passed to WebDialog as
 * ifscUrl.
 */
public final class IfscUpdateCallback extends ResultHandler.Observer {
    public final WithcoinListFragment owner;

    @Override
    public final void deliver(Object item) {
        String message = (String)item;
        // Empty deliveries keep the previous ifscUrl.
        if (!TextUtils.isEmpty(message)) {
            this.owner.ifscUrl = message;
        }
    }

    public IfscUpdateCallback(WithcoinListFragment receiver) {
        super();
        this.owner = receiver;
    }
}
