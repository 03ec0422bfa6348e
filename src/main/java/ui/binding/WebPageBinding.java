/*
 * Keeps a WebView and an icon from a LinearLayout page; the layout argument itself is not stored.
 */
package ui.binding;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class WebPageBinding {
    public final WebView webView;
    public final ImageView icon;

    public WebPageBinding(LinearLayout linearLayout, WebView webView, ImageView icon) {
        this.webView = webView;
        this.icon = icon;
    }
}
