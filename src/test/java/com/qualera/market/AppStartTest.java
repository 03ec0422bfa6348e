/*
 * Starts the app as a user would, from the splash activity, and follows it to the main screen. The
 * splash logs in, waits, then starts the main activity and finishes itself. Along the way it reads
 * the install referrer through the Play Store's referrer service and reports it, and when the
 * login fails it shows the error and offers a retry. The tests share static state in AppConfig,
 * ServerConfig, InstallReferrerClient and ReferrerStore, so each one resets what it depends on
 * before building the splash.
 */
package com.qualera.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;

import com.qualera.market.main.ui.PrireTiaMainActivity;
import com.qualera.market.main.ui.PrireTiaSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.time.Duration;

import app.config.ServerConfig;

import app.injection.AppConfig;
import app.referrer.install.InstallReferrerClient;
import app.referrer.install.ReferrerStore;
import testsupport.StandInServer;

/**
 * The app's start: the launcher activity against the stand-in server. README's start command runs
 * this test.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void theSplashLogsInAndOpensTheMainScreen() throws Exception {
        StandInServer.start();
        // Earlier tests of this run may have left a session behind.
        AppConfig.baseInfo = null;
        AppConfig.accountAssets = null;
        // Dropping the singleton makes the splash create a new client, so its final state comes
        // from this test's environment and not from an earlier read.
        InstallReferrerClient.instance = null;
        PrireTiaSplashActivity splash = Robolectric.buildActivity(PrireTiaSplashActivity.class).setup().get();
        StandInServer.awaitMain(() -> AppConfig.baseInfo != null);
        // The login ends once AppConfig.baseInfo is set. Three more seconds of main-looper time
        // let the splash hand over to the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(PrireTiaMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Building the main activity from the captured intent starts it as the splash asked. Its
        // load of the account ends once AppConfig.accountAssets is set.
        PrireTiaMainActivity main = Robolectric.buildActivity(PrireTiaMainActivity.class, next).setup().get();
        StandInServer.awaitMain(() -> AppConfig.accountAssets != null);
        System.out.println("Started: " + main.getClass().getSimpleName() + " for user " + AppConfig.baseInfo.userId
                + ", coins " + AppConfig.accountAssets.coin);
        // No Play Store here: the referrer read ends unavailable.
        assertEquals(3, InstallReferrerClient.getInstance().state);
    }

    @Test
    public void thePlayStoresReferrerIsStoredAndReported() throws Exception {
        StandInServer.start();
        InstallReferrerClient.instance = null;
        // Both singletons are dropped so that the referrer is read, stored and reported afresh.
        ReferrerStore.instance = null;
        Application app = RuntimeEnvironment.getApplication();
        ComponentName service = new ComponentName("com.android.vending",
                "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        // Installing the package and resolving the bind intent to the referrer service gives the
        // client a service it can find and bind.
        PackageInfo playStore = new PackageInfo();
        playStore.packageName = service.getPackageName();
        playStore.versionCode = 80837300;
        shadowOf(app.getPackageManager()).installPackage(playStore);
        ResolveInfo resolved = new ResolveInfo();
        resolved.serviceInfo = new ServiceInfo();
        resolved.serviceInfo.packageName = service.getPackageName();
        resolved.serviceInfo.name = service.getClassName();
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE").setComponent(service), resolved);
        // Every call to the bound service answers with a bundle whose install_referrer is
        // "utm_source=" followed by the first string read from the request.
        shadowOf(app).setComponentNameAndServiceForBindService(service, new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                Bundle referrer = new Bundle();
                referrer.putString("install_referrer", "utm_source=" + data.readString());
                reply.writeBundle(referrer);
                return true;
            }
        });

        Robolectric.buildActivity(PrireTiaSplashActivity.class).setup();
        // The upload flag in the referrer preferences turns true once the stored referrer has been
        // reported.
        StandInServer.awaitMain(() -> ReferrerStore.getInstance().getPreferences().getBoolean("SP_IS_UPLOAD_REFERRER", false));
        // The stored source channel must equal the app's package name, which shows the package
        // name was the string the binder echoed back as utm_source.
        assertEquals(app.getPackageName(), ReferrerStore.getInstance().loadReferrerData().source.channel);
    }

    @Test
    public void withoutTheServerTheSplashShowsTheErrorAndItsRetryLogsIn() throws Exception {
        StandInServer.start();
        String host = ServerConfig.host;
        // Nothing is expected to listen on port 1 of the loopback address, so the login request
        // fails while the host points there.
        ServerConfig.host = "127.0.0.1:1";
        AppConfig.baseInfo = null;
        try {
            PrireTiaSplashActivity splash = Robolectric.buildActivity(PrireTiaSplashActivity.class).setup().get();
            SwipeRefreshLayout refresh = (SwipeRefreshLayout) splash.binding.refreshLayout;
            // The refresh layout becomes enabled once the failure is shown. The toast text and the
            // absence of any started activity confirm the splash stopped there.
            StandInServer.awaitMain(refresh::isEnabled);
            assertEquals("Network error", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(splash).getNextStartedActivity());

            ServerConfig.host = host;
            // With the host restored, tapping the load background retries the login, which now
            // succeeds.
            splash.findViewById(R.id.loadBg).performClick();
            StandInServer.awaitMain(() -> AppConfig.baseInfo != null);
        } finally {
            // Restores the host even when an assertion fails, since later tests read the same
            // static ServerConfig.host.
            ServerConfig.host = host;
        }
    }
}
