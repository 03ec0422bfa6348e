/*
 * Observer that shows delivered text in the footer tip view, or hides the tip when the text is
 * empty.
 */
package app.webdialog;

import android.text.TextUtils;
import android.view.View;

import app.contract.ResultHandler;

public final class TextUpdateCallback extends ResultHandler.Observer {
    public final WithcoinListFragment owner;

    @Override
    public final void deliver(Object item) {
        String content = (String)item;
        if (!TextUtils.isEmpty(content)) {
            this.owner.footerBinding.tipView.setText(content);
            this.owner.footerBinding.tipView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the tip's space, so the footer does not change
            // height.
            this.owner.footerBinding.tipView.setVisibility(View.INVISIBLE);
        }
    }

    public TextUpdateCallback(WithcoinListFragment receiver) {
        super();
        this.owner = receiver;
    }
}
