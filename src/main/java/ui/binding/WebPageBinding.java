package ui.binding;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Holds a web view and an image view.
 */
public final class WebPageBinding {
    public final WebView webView;
    public final ImageView imageView;

    public WebPageBinding(LinearLayout linearLayout, WebView webView, ImageView imageView) {
        this.webView = webView;
        this.imageView = imageView;
    }
}
