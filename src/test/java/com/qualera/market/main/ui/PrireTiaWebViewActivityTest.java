/*
 * Covers PrireTiaWebViewActivity's launch, its JsBridge and the checks on which pages the bridge
 * serves. launch starts the activity with the URL in an intent. The tests build the activity from
 * that intent, drive its web view client through ShadowWebView, and call bridge methods directly
 * as page script would. The bridge's answers depend on the page last loaded: a page of the opened
 * origin gets device info, and any other page gets an empty string.
 */
package com.qualera.market.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class PrireTiaWebViewActivityTest {

    @Test
    public void launchOpensTheWebViewOnThePageItIsGiven() throws Exception {
        PrireTiaWebViewActivity.launch("https://127.0.0.1/rules.html", "Rules", "");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        ActivityController<PrireTiaWebViewActivity> screen = Robolectric.buildActivity(PrireTiaWebViewActivity.class, intent).create();
        PrireTiaWebViewActivity web = screen.get();
        assertEquals("https://127.0.0.1/rules.html", shadowOf(web.webView).getLastLoadedUrl());
        // Right after create, the title bar reads "Web page" rather than the "Rules" passed to
        // launch; the page's own setTitle call below changes it.
        assertEquals("Web page", web.titleBar.titleText.getText().toString());
        shadowOf(web.webView).getWebViewClient().onPageStarted(web.webView, "https://127.0.0.1/rules.html", null);

        // The page's bridge calls come on their own thread, once the screen shows.
        screen.start().resume().visible();
        PrireTiaWebViewActivity.JsBridge page = web.new JsBridge();
        AtomicReference<Throwable> failure = new AtomicReference<>();
        // Calls setTitle from a thread other than main, as page script does. An exception on that
        // thread is caught by the handler, and idling the main looper after join runs whatever the
        // bridge posted there.
        Thread bridge = new Thread(() -> page.setTitle("Game rules"));
        bridge.setUncaughtExceptionHandler((thread, e) -> failure.set(e));
        bridge.start();
        bridge.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(failure.get());
        assertEquals("Game rules", web.titleBar.titleText.getText().toString());

        // joinQQGroup with key "k1" must start an activity whose data uses the asserted scheme.
        page.joinQQGroup("k1", "");
        Intent group = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(group.getDataString().startsWith("mqqopensdkapi://"));
    }

    @Test
    public void onlyPagesOfTheOpenedOriginGetTheBridgeAndOnlyTheAppsHostsTheDeviceParams() {
        PrireTiaWebViewActivity web = Robolectric.buildActivity(PrireTiaWebViewActivity.class,
                new Intent().putExtra("web_url", "https://127.0.0.1/rules.html")).create().get();
        ShadowWebView view = shadowOf(web.webView);
        view.performSuccessfulPageLoadClientCallbacks();
        PrireTiaWebViewActivity.JsBridge bridge = web.new JsBridge();

        // This foreign page has the app's host name in its query, so the check must go by the
        // page's origin and not by a substring of the URL.
        String foreign = "https://other.example/page?from=api.app.example";
        view.getWebViewClient().shouldOverrideUrlLoading(web.webView, foreign);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(foreign, view.getLastLoadedUrl());
        assertEquals("", bridge.getDeviceInfo());

        view.getWebViewClient().shouldOverrideUrlLoading(web.webView, "https://127.0.0.1/rules.html");
        shadowOf(Looper.getMainLooper()).idle();
        // Back on the opened origin, the bridge answers with device info whose platform is 1.
        assertTrue(bridge.getDeviceInfo().contains("\"platform\":1"));

        // A page on a host under api.app.example is loaded with a query appended to its URL.
        web.loadPage("https://h5.api.app.example/page");
        assertTrue(view.getLastLoadedUrl().startsWith("https://h5.api.app.example/page?"));
    }
}
