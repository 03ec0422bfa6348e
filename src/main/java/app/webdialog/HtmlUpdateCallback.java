package app.webdialog;

import android.text.TextUtils;

import app.contract.ResultHandler;

import app.codec.Encoder;

/**
 * Loads fragment.pageUrl into htmlView as HTML content.
 */
public final class HtmlUpdateCallback extends ResultHandler.Observer {
    public final WithcoinListFragment owner;

    @Override
    public final void deliver(Object item) {
        String content = (String)item;
        // Empty deliveries keep the previous pageUrl, which is still reloaded below.
        if (!TextUtils.isEmpty(content)) {
            this.owner.pageUrl = content;
        }
        this.owner.viewBinding.htmlView.loadData(Encoder.encode(this.owner.pageUrl),
                "text/html", "utf-8");
    }

    public HtmlUpdateCallback(WithcoinListFragment receiver) {
        super();
        this.owner = receiver;
    }
}
