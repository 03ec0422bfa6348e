/*
 * Hosts a web page inside a WebView with a title bar, a load progress bar and a JavaScript bridge
 * named "AndroidJS". A URL, title and optional numeric tracking id arrive as intent extras;
 * onCreate configures the WebView and passes the URL to loadPage, which adds device parameters to
 * the query string for the app's own hosts. PageClient and ChromeClient report page events, and
 * both they and the bridge's background-thread calls reach the views through UiHandler messages
 * keyed by small integer codes. On destroy the WebView is torn down and, when a tracking id was
 * given, the seconds the page was shown are queued as a report once.
 */
package com.qualera.market.main.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.qualera.market.R;
import com.qualera.market.base.base.BaseTitleActivity;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.device.DeviceIdUtils;

import app.injection.AppConfig;

import app.task.TrackingManager;

import app.contract.Receiver;

import app.contract.Result;

import app.AppContext;

import app.util.AppSettings;

import app.util.DeviceUtils;

import app.config.DeviceInfoProvider;

import app.presenter.SubscriptionHolder;

import app.presenter.ModelPresenter;

import app.loader.ModuleBinding;

import app.presenter.Presenter;

import app.toast.ToastHelper;

import app.webdialog.WebDialog;

public class PrireTiaWebViewActivity extends BaseTitleActivity {


    public static final int DEFAULT_CODE = 0;

    /**
     * Set in onCreate only when ext_info parses as an int; a non-numeric or empty ext_info leaves
     * it null, and then onDestroy reports nothing.
     */
    public TrackingManager.TrackedItem statsSession = null;

    /**
     * Set in onDestroy after the WebView is released; UiHandler drops every message once it is
     * true, including the one onPageFinished queues 400 ms late.
     */
    public boolean destroyed;
    /**
     * Set by onReceivedError; makes onPageFinished send message 2 instead of message 0.
     */
    public boolean pageError;
    /**
     * Set by the bridge's showTitle; while true, message 1 leaves the progress bar hidden on later
     * loads.
     */
    public boolean titleHidden;

    public ProgressBar progressBar;
    public UiHandler handler;
    public WebView webView;

    /**
     * Filled from the intent or the bridge's setTitle; onReceivedTitle only adopts the page's own
     * title while this is still empty.
     */
    public String title = "";
    /**
     * Holds the last URL given to loadPage, before any device parameters are appended.
     */
    public String url = "";
    /**
     * URL of the page that last started loading. It is volatile because bridge methods run on a
     * WebView background thread, while onPageStarted runs on the main thread.
     */
    public volatile String currentPageUrl;

    /**
     * True while the current page shares the origin of the page this screen was opened on; pages
     * reached from there by links on other origins get nothing from the bridge.
     */
    public final boolean isCurrentPageFromOpenedOrigin() {
        return WebDialog.isSameOrigin(this.currentPageUrl, getIntent().getStringExtra("web_url"));
    }

    public final class ChromeClient extends WebChromeClient {

        public void onProgressChanged(WebView webView, int progress) {
            super.onProgressChanged(webView, progress);
            // WebView progress runs from 0 to 100 and is shown on the bar unchanged.
            PrireTiaWebViewActivity.this.progressBar.setProgress(progress);
        }

        public void onReceivedTitle(WebView webView, String pageTitle) {
            super.onReceivedTitle(webView, pageTitle);
            // An intent or bridge title wins: e.g. with title "Offers", a page titled "Home" still
            // shows "Offers"; with title "", the page title "Home" is stored and kept for later
            // pages too.
            if (!TextUtils.isEmpty(pageTitle) && TextUtils.isEmpty(PrireTiaWebViewActivity.this.title)) {
                PrireTiaWebViewActivity.this.title = pageTitle;
            }
            PrireTiaWebViewActivity.this.setTitleText(PrireTiaWebViewActivity.this.title);
        }

        public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
            // Grants twice the size asked for: a page needing 5 MB gets a 10 MB quota.
            quotaUpdater.updateQuota(requiredStorage * 2);
        }
    }


    public static final class EmptyTitleHelper extends ModuleBinding {

        /**
         * Presenter for this screen that supplies neither a module nor a subscriber; both factory
         * methods return null.
         */
        public EmptyTitleHelper(Receiver receiver) {
            super(receiver);
        }

        @Override
        public final ModelPresenter<?> createModule() {
            return null;
        }


        @Override
        public final SubscriptionHolder createSubscriber() {
            return null;
        }
    }


    /**
     * Methods exposed to page scripts as "AndroidJS". They run on a WebView background thread and
     * act only for pages from the opened page's origin.
     */
    public final class JsBridge {

        @JavascriptInterface
        public void showToast(String message) {
            if (!isCurrentPageFromOpenedOrigin()) {
                return;
            }
            ToastHelper.show(message);
        }

        @JavascriptInterface
        public void openUrl(String url) {
            if (!isCurrentPageFromOpenedOrigin()) {
                return;
            }
            // Opens another instance of this screen for the URL; the empty ext_info means that
            // screen has no tracking session, and its bridge checks origin against this new URL.
            PrireTiaWebViewActivity.launch(url, "", "");
        }

        @JavascriptInterface
        public void callPhone(String phoneNumber) {
            if (!isCurrentPageFromOpenedOrigin()) {
                return;
            }
            try {
                // ACTION_DIAL only opens the dialer with the number filled in; an empty number
                // does nothing, and a device with no dialer throws, which is caught.
                if (!TextUtils.isEmpty(phoneNumber)) {
                    PrireTiaWebViewActivity.this.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void openBrowser(String url) {
            if (!isCurrentPageFromOpenedOrigin()) {
                return;
            }
            AppSettings.openBrowser(AppContext.context, url);
        }

        @JavascriptInterface
        public void joinQQGroup(String key, String str2) {
            if (!isCurrentPageFromOpenedOrigin()) {
                return;
            }
            Context context = AppContext.context;
            Intent intent = new Intent();
            intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D"
                    + key));
            // NEW_TASK lets the intent start from a non-Activity context; when no app handles the
            // URI the exception is caught and nothing happens.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void setScreenMode(int mode) {
            if (!isCurrentPageFromOpenedOrigin()) {
                return;
            }
            // Mode 1 gives sensor landscape, 2 follows the sensor freely, and any other value, 0
            // included, locks portrait.
            PrireTiaWebViewActivity.this.setRequestedOrientation(mode == 1 ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : mode == 2 ? ActivityInfo.SCREEN_ORIENTATION_SENSOR : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        @JavascriptInterface
        public String getCommonParam() {
            if (!isCurrentPageFromOpenedOrigin()) {
                return "";
            }
            String commonParam;
            try {
                // Serialises the same device map that loadPage appends to URLs; any failure yields
                // "".
                commonParam = new JSONObject(DeviceInfoProvider.collectDeviceInfo()).toString();
            } catch (Exception e) {
                e.printStackTrace();
                commonParam = "";
            }
            return commonParam;
        }

        @JavascriptInterface
        public void copyText(String text) {
            if (!isCurrentPageFromOpenedOrigin()) {
                return;
            }
            ((ClipboardManager) AppContext.context.getSystemService(Context.CLIPBOARD_SERVICE))
                    .setPrimaryClip(ClipData.newPlainText("label", text));
        }

        @JavascriptInterface
        public int getNetType() {
            if (!isCurrentPageFromOpenedOrigin()) {
                return 0;
            }
            // Maps the type name to a code: "wifi" 1, "2G" 2, "3G" 3, "4G" 4; every other name, an
            // empty one, and a page from another origin all give 0.
            String netType = DeviceIdUtils.getNetworkType();
            if ("unknown_no_permission".equals(DeviceIdUtils.getNetworkType())) {
                netType = "unknown";
            }
            if (!TextUtils.isEmpty(netType)) {
                if ("wifi".equals(netType)) {
                    return 1;
                }
                if ("2G".equals(netType)) {
                    return 2;
                }
                if ("3G".equals(netType)) {
                    return 3;
                }
                if ("4G".equals(netType)) {
                    return 4;
                }
            }
            return 0;
        }

        @JavascriptInterface
        public void showTitle(int show) {
            if (!isCurrentPageFromOpenedOrigin()) {
                return;
            }
            PrireTiaWebViewActivity activity = PrireTiaWebViewActivity.this;
            // Updated here on the bridge thread so the next message 1 sees it at once; the views
            // themselves change only when UiHandler runs message 4 on the main thread.
            activity.titleHidden = show == 0;
            Message message = new Message();
            message.what = 4;
            message.arg1 = show;
            activity.handler.sendMessage(message);
        }

        @JavascriptInterface
        public String getDeviceInfo() {
            if (!isCurrentPageFromOpenedOrigin()) {
                return "";
            }
            String info = "";
            try {
                JSONObject object = new JSONObject();
                // Platform is fixed at 1; the other values come from the device and app helpers.
                object.put("platform", 1);
                object.put("mid", DeviceIdUtils.getDeviceId());
                object.put("imei", DeviceUtils.getImei(AppContext.context));
                object.put("mac", AppSettings.getMacAddress());
                object.put("model", DeviceUtils.getModel());
                object.put("osvc", Build.VERSION.SDK_INT);
                String release = Build.VERSION.RELEASE;
                // Characters other than letters, digits, underscore, space and dot are removed,
                // then spaces become underscores: "8.1.0 Go" becomes "8.1.0_Go".
                object.put("osvn",
                        !TextUtils.isEmpty(release) ? release.replaceAll("[^A-Za-z_0-9 .]", "").replaceAll(" ", "_") : "");
                int[] screenSize = AppSettings.getScreenSize(AppContext.context);
                // Joins the first two entries of getScreenSize with an underscore, e.g. 1080 and
                // 2340 give "1080_2340".
                object.put("dm", screenSize[0] + "_" + screenSize[1]);
                object.put("vc", AppSettings.getVersionCode(AppContext.context));
                object.put("vn", AppSettings.getVersionName(AppContext.context));
                object.put("chl", AppConfig.timeoutMillis);
                info = object.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Stays "" when building the JSON object throws.
            return info;
        }

        @JavascriptInterface
        public void setTitle(String title) {
            if (!isCurrentPageFromOpenedOrigin()) {
                return;
            }
            PrireTiaWebViewActivity activity = PrireTiaWebViewActivity.this;
            // Stored as well as shown so that later onReceivedTitle calls keep this title instead
            // of the page's.
            activity.title = title;
            activity.setTitleText(title);
        }

        @JavascriptInterface
        public void openApp(String packageName) {
            if (!isCurrentPageFromOpenedOrigin()) {
                return;
            }
            AppSettings.openApp(PrireTiaWebViewActivity.this, packageName);
        }

        @JavascriptInterface
        public void openQQChat(String target) {
            if (!isCurrentPageFromOpenedOrigin()) {
                return;
            }
            if (!TextUtils.isEmpty(target) && target.startsWith("http://")) {
                AppSettings.openQQChat(AppContext.context, "", target);
            } else {
                AppSettings.openQQChat(AppContext.context, target, "");
            }
        }

        @JavascriptInterface
        public void goBack() {
            if (!isCurrentPageFromOpenedOrigin()) {
                return;
            }
            PrireTiaWebViewActivity activity = PrireTiaWebViewActivity.this;
            // The WebView is used on the main thread only; by then the screen may be destroyed.
            activity.runOnUiThread(() -> {
                if (activity.webView != null && activity.webView.canGoBack()) {
                    activity.webView.goBack();
                }
            });
        }

        @JavascriptInterface
        public void finish() {
            if (!isCurrentPageFromOpenedOrigin()) {
                return;
            }
            // Closes the whole screen, unlike goBack, which only steps back in history.
            PrireTiaWebViewActivity.this.finish();
        }
    }

    public final class PageClient extends WebViewClient {

        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            // Recorded before super, so the bridge's origin check sees the new page at once.
            PrireTiaWebViewActivity.this.currentPageUrl = url;
            super.onPageStarted(webView, url, favicon);
        }

        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            // A failed load or an empty URL hides the bar at once; a good load sends message 0
            // after 400 ms, which hides the bar and turns automatic image loading back on.
            if (PrireTiaWebViewActivity.this.pageError || TextUtils.isEmpty(url)) {
                PrireTiaWebViewActivity.this.handler.sendEmptyMessage(2);
            } else {
                PrireTiaWebViewActivity.this.handler.sendEmptyMessageDelayed(0, 400);
            }
        }

        public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
            super.onReceivedError(webView, webResourceRequest, webResourceError);
            PrireTiaWebViewActivity.this.pageError = true;
        }

        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Returning false lets the WebView handle an empty URL itself.
            if (TextUtils.isEmpty(url)) {
                return false;
            }
            if (url.toLowerCase().startsWith("http") || url.toLowerCase().startsWith("https")) {
                // Web URLs go through loadPage so own-host pages get the device parameters and the
                // progress bar; returning true stops the WebView from also loading the original
                // URL.
                PrireTiaWebViewActivity.this.loadPage(url);
                return true;
            }

            // Every other scheme, whatever its prefix, is handed to the system as ACTION_VIEW and
            // never loaded in the WebView; when no app handles it the exception is caught and true
            // is still returned.
            if (!url.startsWith("alipays:")) {
                if (!url.startsWith("alipay")) {
                    try {
                        PrireTiaWebViewActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
            }
            try {
                PrireTiaWebViewActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
    }

    public static final class UiHandler extends Handler {
        /**
         * A weak reference lets a queued or delayed message stay pending without keeping a
         * finished screen in memory.
         */
        public WeakReference<PrireTiaWebViewActivity> activityRef;

        public UiHandler(PrireTiaWebViewActivity prireTiaWebViewActivity) {
            // The handler binds to the creating thread's looper; it is built in onCreate, so
            // messages run on the main thread.
            super();
            this.activityRef = new WeakReference<>(prireTiaWebViewActivity);
        }


        public void handleMessage(Message message) {
            super.handleMessage(message);
            PrireTiaWebViewActivity prireTiaWebViewActivity = this.activityRef.get();
            // Messages that arrive after the screen is collected or destroyed are dropped.
            if (prireTiaWebViewActivity != null && !prireTiaWebViewActivity.destroyed) {
                // Message codes: 4 shows or hides the title bar by arg1, 0 ends a load, 1 starts
                // one, 2 ends a failed load, and 3 loads the URL in obj.
                if (message.what == 4) {
                    // arg1 0 hides the progress bar and the title bar; any other value shows the
                    // title bar only, leaving the progress bar as it is.
                    if (message.arg1 == 0) {
                        prireTiaWebViewActivity.progressBar.setVisibility(View.GONE);
                        prireTiaWebViewActivity.titleBar.titleBarView.setVisibility(View.GONE);
                        return;
                    }

                    prireTiaWebViewActivity.titleBar.titleBarView.setVisibility(View.VISIBLE);
                } else if (message.what == 0) {
                    prireTiaWebViewActivity.progressBar.setVisibility(View.GONE);
                    if (!(prireTiaWebViewActivity.webView == null ||
                            prireTiaWebViewActivity.webView.getSettings().getLoadsImagesAutomatically())) {
                        prireTiaWebViewActivity.webView.getSettings().setLoadsImagesAutomatically(true);
                    }
                } else if (message.what == 1) {
                    if (!prireTiaWebViewActivity.titleHidden) {
                        prireTiaWebViewActivity.progressBar.setVisibility(View.VISIBLE);
                    }
                } else if (message.what == 2) {
                    prireTiaWebViewActivity.progressBar.setVisibility(View.GONE);
                } else if (message.what == 3) {
                    // Used by onResume to run a script in the current page.
                    prireTiaWebViewActivity.webView.loadUrl((String) message.obj);
                }
            }
        }
    }

    @Override
    public final Presenter createPresenter() {
        return new EmptyTitleHelper(this);
    }


    public final void onBackPressed() {
        // Back walks the page history first and closes the screen only when there is nothing left
        // to go back to.
        if (this.webView.canGoBack()) {
            this.webView.goBack();
        } else {
            finish();
        }
    }

    public final void loadPage(String pageUrl) {
        // Empty URLs are ignored, as are calls after onDestroy has nulled the WebView.
        if (!TextUtils.isEmpty(pageUrl) && this.webView != null) {
            this.url = pageUrl;
            // The app's own hosts (and their subdomains) receive the common parameters in the
            // query string; the host is compared, not the whole URL.
            String host = ("." + Uri.parse(this.url).getHost()).toLowerCase();
            // Prefixing a dot lets both a bare host and its subdomains match: "api.app.example"
            // and "m.api.app.example" match, "evilapi.app.example" does not; a URL without a host
            // gives ".null" and matches nothing.
            if (host.endsWith(".api.app.example") || host.endsWith(".xxx.com")) {
                StringBuilder sb = new StringBuilder();
                sb.append(this.url);
                boolean hasQuery = this.url.contains("?");
                String commonParam = "";
                Map<String, Object> deviceInfo = DeviceInfoProvider.collectDeviceInfo();
                if (deviceInfo.size() > 0) {
                    StringBuilder query = new StringBuilder();
                    // The parameters are joined with "&" after the URL's existing query, or start
                    // a query with "?". With {a=1, b="x y"}: "…/p" becomes "…/p?a=1&b=x%20y".
                    query.append(hasQuery ? "&" : "?");
                    for (String key : deviceInfo.keySet()) {
                        query.append(key);
                        query.append("=");
                        query.append(Uri.encode(String.valueOf(deviceInfo.get(key))));
                        query.append("&");
                    }
                    // Removes the "&" left after the last pair; the enclosing size check means
                    // there is always at least one pair here.
                    query.deleteCharAt(query.length() - 1);
                    commonParam = query.toString();
                }
                sb.append(commonParam);
                pageUrl = sb.toString();
            }
            // Message 1 shows the progress bar unless the page has hidden the title.
            this.handler.sendEmptyMessage(1);
            this.webView.loadUrl(pageUrl);
        }
    }

    /**
     * Starts this screen from anywhere through the app context; nothing happens while that context
     * is null. Null title and extInfo are stored as "".
     */
    public static void launch(String url, String title, String extInfo) {
        Context context = AppContext.context;
        if (context != null) {
            Intent intent = new Intent(context, PrireTiaWebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("web_url", url);
            if (title == null) {
                title = "";
            }
            bundle.putString("title", title);
            if (extInfo == null) {
                extInfo = "";
            }
            bundle.putString("ext_info", extInfo);
            intent.putExtras(bundle);
            // A new task is needed when the context is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_web_view;
    }


    @Override
    public final void onResult(Result result) {}

    public final void onCreate(Bundle savedInstanceState) {
        // Extras are read into fields before the base onCreate runs; an intent without extras
        // leaves url and title at "".
        BaseBundle extras = getIntent().getExtras();
        if (extras != null) {
            this.url = extras.getString("web_url");
            if (extras.containsKey("title")) {
                this.title = extras.getString("title");
            }
            if (extras.containsKey("ext_info")) {
                String extInfo = extras.getString("ext_info");
                if (!TextUtils.isEmpty(extInfo)) {
                    try {
                        // ext_info must be a decimal int such as "42"; anything else throws, is
                        // caught, and leaves statsSession null.
                        this.statsSession = new TrackingManager.TrackedItem(Integer.parseInt(extInfo));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        super.onCreate(savedInstanceState);
        setTitle(R.string.web_title);
        ImageView backButton = this.titleBar.backButton;
        if (backButton != null) {
            backButton.setVisibility(View.VISIBLE);
        }
        this.handler = new UiHandler(this);
        this.progressBar = findViewById(R.id.progress_bar);
        this.webView = findViewById(R.id.web_view);
        // Page scripts reach the JsBridge methods as window.AndroidJS; these run on a WebView
        // background thread, not the main thread.
        this.webView.addJavascriptInterface(new JsBridge(), "AndroidJS");
        this.webView.setWebChromeClient(new ChromeClient());
        this.webView.setWebViewClient(new PageClient());
        this.webView.setHorizontalScrollBarEnabled(false);
        WebView.setWebContentsDebuggingEnabled(true);
        CookieManager.getInstance().setAcceptThirdPartyCookies(this.webView, true);
        WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Appends "|PrireTia/1/", the app version code, "/" and AppConfig.timeoutMillis to the
        // default user agent.
        settings.setUserAgentString(settings.getUserAgentString() + "|PrireTia/1/" + AppSettings.getVersionCode(this) + "/" + AppConfig.timeoutMillis);
        settings.setAppCachePath(getCacheDir().getAbsolutePath());
        // Each group of settings is wrapped on its own so a failure in one leaves the rest of the
        // setup running; when both succeed the second app cache path replaces the first.
        try {
            settings.setAppCacheEnabled(true);
            settings.setAppCachePath(getDir("cache", Context.MODE_PRIVATE).getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            settings.setDatabaseEnabled(true);
            settings.setDatabasePath(getDir("database", Context.MODE_PRIVATE).getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
        }
        settings.setLoadsImagesAutomatically(true);
        settings.setDomStorageEnabled(true);
        // Offline, cached copies are used even if stale, falling back to the network only when
        // nothing is cached.
        if (DeviceIdUtils.isNetworkAvailable()) {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                settings.setSafeBrowsingEnabled(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Loads the starting page once every setting above is in place.
        loadPage(this.url);
    }

    public final void onDestroy() {
        super.onDestroy();
        this.destroyed = true;
        // The WebView is stopped, destroyed and nulled, so later loadPage calls and the bridge's
        // goBack see null and do nothing.
        if (this.webView != null) {
            this.webView.removeAllViews();
            this.webView.stopLoading();
            this.webView.destroy();
            this.webView = null;
        }
        // Report how long the offer page was shown, once
        TrackingManager.TrackedItem trackedItem = this.statsSession;
        if (trackedItem != null && !trackedItem.reported) {
            trackedItem.reported = true;
            // Whole seconds since the item was created, truncated: created at 10,000 ms and
            // destroyed at 25,500 ms gives 15.
            int shownSeconds = (int) ((System.currentTimeMillis() - trackedItem.createdAt) / 1000);
            TrackingManager.enqueueReport("offer_show", new int[]{trackedItem.id}, shownSeconds);
        }
    }


    public final void onResume() {
        super.onResume();
        Message message = new Message();
        message.what = 3;
        // Runs the page's backReload function on every resume, the first one right after onCreate
        // included; the handler exists by then because onCreate creates it.
        message.obj = "javascript:backReload()";
        this.handler.sendMessage(message);
    }
}
