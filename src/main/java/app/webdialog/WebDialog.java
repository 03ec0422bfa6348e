/*
 * Dialog hosting a WebView that loads url, lets the page call the app through an AndroidJS bridge,
 * and opens ifscUrl in an external browser instead of inside the dialog. The view is built in
 * createView, configured and loaded in onDialogCreated, and torn down in onStop. The web client
 * records each started page's URL in currentPageUrl, and every bridge method except getIfscUrl
 * acts only while that page shares url's origin. A successful input result stores the returned
 * bank info on the user's base info and closes the dialog.
 */
package app.webdialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.config.DeviceInfoProvider;

import app.earn.master.DispatchClickListener;

import app.injection.AppConfig;

import ui.binding.WebPageBinding;

import app.model2.UserInfo;

import app.binding.ViewBindingUtils;
import com.qualera.market.R;

import app.codec.Encoder;

import app.device.DeviceIdUtils;

import app.annotation.FieldKey;

import app.network.SignUtils;

import app.util.AppSettings;

import app.AppContext;

import app.dialog.BaseDialog;

import app.toast.ToastHelper;

public final class WebDialog extends BaseDialog implements DialogInterface.OnKeyListener {
    public static final int DEFAULT_FLAGS;
    public WebPageBinding webHolder;
    public final String ifscUrl;
    public final String url;
    /**
     * Written on page start and read by bridge calls, which WebView runs off the UI thread, hence
     * volatile; it stays null until the first page starts, so the bridge refuses before then.
     */
    private volatile String currentPageUrl;

    private boolean isCurrentPageFromDialogOrigin() {
        return isSameOrigin(this.currentPageUrl, this.url);
    }

    /**
     * True when both URLs are given and share scheme, host and port.
     */
    public static boolean isSameOrigin(String current, String opened) {
        if (current == null || opened == null) {
            return false;
        }
        Uri page = Uri.parse(current);
        Uri base = Uri.parse(opened);
        String scheme = base.getScheme();
        String host = base.getHost();
        // A missing scheme on the opened URL never matches. Ports compare as Uri reports them, -1
        // when absent, so a page with an explicit 443 against an opened URL with no port fails
        // even under https.
        return scheme != null && scheme.equalsIgnoreCase(page.getScheme())
                && (host == null ? page.getHost() == null : host.equalsIgnoreCase(page.getHost()))
                && base.getPort() == page.getPort();
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the key-up of back is handled, and the down event returns false; back walks the
        // WebView history first and closes the dialog only when none is left, consuming the key
        // either way.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (this.webHolder.webView == null) {
                return false;
            }
            if (this.webHolder.webView.canGoBack()) {
                this.webHolder.webView.goBack();
            } else {
                dismiss();
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Clients are cleared before stopLoading and destroy so the stopping page cannot call back
        // into this dialog; the WebView cannot be used after this.
        if (this.webHolder != null && this.webHolder.webView != null) {
            this.webHolder.webView.removeAllViews();
            this.webHolder.webView.setWebChromeClient(null);
            this.webHolder.webView.setWebViewClient(null);
            this.webHolder.webView.stopLoading();
            this.webHolder.webView.destroy();
        }
    }

    @Override
    public final DialogConfig createConfig() {
        DialogConfig config = new DialogConfig();
        // Not cancelable, centered, and sized at 0.83 of the width instead of full width; closing
        // goes through onKey's back handling or a successful input result.
        config.cancelable = false;
        config.gravity = Gravity.CENTER;
        config.fullWidth = false;
        config.widthRatio = 0.83f;
        return config;
    }

    @Override
    public final View createView() {
        View view = getLayoutInflater().inflate(R.layout.page_webview, null, false);
        // id tracks the view looked up last, so the exception names the first one missing: webView
        // if it is absent, otherwise webView_icon.
        int id = R.id.webView;
        WebView webView = ViewBindingUtils.findChildViewById(view, id);
        if (webView != null) {
            id = R.id.webView_icon;
            ImageView icon = ViewBindingUtils.findChildViewById(view, id);
            if (icon != null) {
                // webHolder is assigned only here, and onDialogCreated and onKey need it set.
                this.webHolder = new WebPageBinding((LinearLayout)view, webView, icon);
                return view;
            }
        }
        String resName = view.getResources().getResourceName(id);
        String msg = "Missing required view with ID: ".concat(resName);
        throw new NullPointerException(msg);
    }

    public WebDialog(Activity activity, String url, String ifscUrl) {
        super(activity);
        // url is the page loaded on creation and the origin that every gated bridge check compares
        // against; ifscUrl is the one address sent to the external browser.
        this.url = url;
        this.ifscUrl = ifscUrl;
    }

    @Override
    public final void onDialogCreated(Bundle state) {
        this.webHolder.icon.setOnClickListener(new DispatchClickListener(this, 1));
        this.webHolder.webView.addJavascriptInterface(new WebJsBridge(), "AndroidJS");
        this.webHolder.webView.setWebChromeClient(new WebChromeClient());
        this.webHolder.webView.setWebViewClient(new DialogWebViewClient());
        this.webHolder.webView.setHorizontalScrollBarEnabled(false);
        WebSettings webSettings = this.webHolder.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // This first path is overwritten by the one inside the try when both calls there succeed;
        // a failure there is printed and setup continues.
        webSettings.setAppCachePath(AppContext.context.getCacheDir().getAbsolutePath());
        try {
            webSettings.setAppCacheEnabled(true);
            webSettings.setAppCachePath(AppContext.context.getDir("cache", Context.MODE_PRIVATE).getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
        }
        webSettings.setDomStorageEnabled(true);
        // LOAD_CACHE_ELSE_NETWORK serves cached content even when it is stale.
        if (DeviceIdUtils.isNetworkAvailable()) {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                webSettings.setSafeBrowsingEnabled(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Loading comes after all settings and clients are in place so the first request uses
        // them.
        this.webHolder.webView.loadUrl(this.url);
        setOnKeyListener(this::onKey);
    }

    static {
        DEFAULT_FLAGS = 0;
    }

    public static final class PayResult implements Parcelable {
        public static final Parcelable.Creator<PayResult> CREATOR = new Parcelable.Creator() {
            @Override
            public final Object createFromParcel(Parcel parcel) {
                return new PayResult(parcel);
            }

            @Override
            public final Object[] newArray(int size) {
                return new PayResult[size];
            }
        };
        @FieldKey(value = "bankInfoJson")
        public String bankInfoJson;
        @FieldKey(value = "msg")
        public String message;
        @FieldKey(value = "isSuccess")
        public boolean success;

        public PayResult() {}

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            // success, bankInfoJson and message must stay in the same order as the Parcel
            // constructor reads them; success travels as one byte, 1 or 0.
            dest.writeByte(this.success ? (byte)1 : 0);
            dest.writeString(this.bankInfoJson);
            dest.writeString(this.message);
        }

        public PayResult(Parcel in) {
            this.success = in.readByte() != 0;
            this.bankInfoJson = in.readString();
            this.message = in.readString();
        }
    }

    public final class DialogWebViewClient extends WebViewClient {
        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Only an exact string match with ifscUrl goes to the system browser and returns true
            // to cancel the WebView load; a different query or a trailing slash loads inside the
            // dialog.
            if (WebDialog.this.ifscUrl != null && WebDialog.this.ifscUrl.equals(url)) {
                AppSettings.openBrowser(AppContext.context, url);
                return true;
            }
            return false;
        }

        @Override
        public final void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Redirects and link navigations each update this value, so a page that moves off
            // url's origin loses bridge access.
            WebDialog.this.currentPageUrl = url;
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public final void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }
    }

    public final class WebJsBridge {

        @JavascriptInterface
        public final String getIfscUrl() {
            // Script never receives null: a missing ifscUrl becomes an empty string, and no origin
            // check applies here.
            String url = WebDialog.this.ifscUrl;
            if (url == null) {
                return "";
            }
            return url;
        }

        @JavascriptInterface
        public final String getUserInfoJson() {
            // Pages outside url's origin get an empty string instead of device data.
            if (!isCurrentPageFromDialogOrigin()) {
                return "";
            }
            // When no device info source is set, an empty map is passed instead of collected device info.
            return new json.JsonSerializer().toJson(SignUtils.deviceInfoSource != null
                    ? DeviceInfoProvider.collectDeviceInfo() : new ArrayMap<>());
        }

        @JavascriptInterface
        public final void receiveInputResult(String json) {
            if (!isCurrentPageFromDialogOrigin()) {
                return;
            }
            try {
                PayResult result = new json.JsonSerializer().fromJson(json, PayResult.class);
                if (result == null) { 
                    return;
                }
                // The message is toasted for both outcomes, but only success stores data and
                // closes; malformed JSON is caught and printed, and a null parse ends without a
                // toast.
                ToastHelper.show(result.message);
                if (result.success) {
                    UserInfo baseInfo = AppConfig.baseInfo;
                    if (baseInfo != null) {
                        // bankInfoJson replaces the stored bankAccount and setBaseInfo saves the
                        // change; with no base info stored, the dialog still closes.
                        baseInfo.bankAccount = result.bankInfoJson;
                        AppConfig.setBaseInfo(baseInfo);
                    }
                    WebDialog.this.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public final String getSignStr(String input) {
            // Off-origin callers get an empty string; otherwise SignUtils signs the input and the
            // signature is encoded before being returned to script.
            if (!isCurrentPageFromDialogOrigin()) {
                return "";
            }
            return Encoder.encode(SignUtils.sign(input));
        }
    }
}
