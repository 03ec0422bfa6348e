/*
 * Base for dialogs that show one url in a WebView. The url is fixed at construction. When the
 * dialog is created, onDialogCreated asks the subclass for its progress bar and web view, enables
 * JavaScript and DOM storage, keeps navigation inside the view and starts loading.
 */
package dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import app.dialog.BaseDialog;

/**
 * A dialog that shows one web page, with a progress bar that hides once the page has loaded.
 */
public abstract class BaseWebDialog extends BaseDialog {

    private final String url;

    public BaseWebDialog(Activity activity, String url) {
        super(activity);
        this.url = url;
    }

    /**
     * Both views come from the subclass's content view, so they are read only after createView.
     */
    public abstract ProgressBar getProgressBar();

    public abstract WebView getWebView();

    /**
     * Sets up the web view and loads the url; subclasses call this first.
     */
    @Override
    public void onDialogCreated(Bundle savedInstanceState) {
        final ProgressBar progressBar = getProgressBar();
        final WebView webView = getWebView();
        final WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // DOM storage lets pages that use localStorage work.
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        // Links open inside the dialog.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar mirrors WebView progress from 0 to 100. It hides at 100, when loading
                // ends, and any later progress below 100 shows it again.
                progressBar.setProgress(newProgress);
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        webView.loadUrl(url);
    }
}
