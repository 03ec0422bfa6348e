package ui.binding;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Holds a web view with its loading views.
 */
public final class WebLoadingBinding {
    public final WebView webView;
    public final ImageView imageView;
    public final LinearLayout linearLayout;
    public final ProgressBar progressBar;
    public final TextView textView;

    /**
     * The field linearLayout comes from the fourth argument, not from rootLayout.
     */
    public WebLoadingBinding(LinearLayout rootLayout, WebView webView, ImageView imageView, LinearLayout linearLayout, ProgressBar progressBar, TextView textView) {
        this.webView = webView;
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.progressBar = progressBar;
        this.textView = textView;
    }
}
