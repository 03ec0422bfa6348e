package app.webdialog;

import android.text.TextUtils;

import app.contract.ResultHandler;

import app.codec.Encoder;

/**
 * Loads fragment.descHtml into htmlView as HTML content.
 */
public final class HtmlUpdateCallback extends ResultHandler.Observer {
    public final WithcoinListFragment owner;

    @Override
    public final void deliver(Object item) {
        String content = (String)item;
        // Empty deliveries keep the previous descHtml, which is still reloaded below.
        if (!TextUtils.isEmpty(content)) {
            this.owner.descHtml = content;
        }
        this.owner.viewBinding.htmlView.loadData(Encoder.encode(this.owner.descHtml),
                "text/html", "utf-8");
    }

    public HtmlUpdateCallback(WithcoinListFragment receiver) {
        super();
        this.owner = receiver;
    }
}
