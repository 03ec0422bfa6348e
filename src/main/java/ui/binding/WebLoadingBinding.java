/*
 * Holds a WebView page with an icon and a loading area made of a progress container, a progress
 * bar and a message text. The outer LinearLayout argument is dropped, and only the inner container
 * is kept.
 */
package ui.binding;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class WebLoadingBinding {
    public final WebView webView;
    public final ImageView icon;
    public final LinearLayout progressContainer;
    public final ProgressBar progressBar;
    public final TextView messageText;

    /**
     * The field progressContainer comes from the fourth argument, not from rootLayout.
     */
    public WebLoadingBinding(LinearLayout rootLayout, WebView webView, ImageView icon, LinearLayout progressContainer, ProgressBar progressBar, TextView messageText) {
        this.webView = webView;
        this.icon = icon;
        this.progressContainer = progressContainer;
        this.progressBar = progressBar;
        this.messageText = messageText;
    }
}
