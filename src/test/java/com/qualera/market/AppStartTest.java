package com.qualera.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.qualera.market.main.ui.PrireTiaMainActivity;
import com.qualera.market.main.ui.PrireTiaSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.time.Duration;

import app.config.ServerConfig;

import app.injection.AppConfig;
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
        PrireTiaSplashActivity splash = Robolectric.buildActivity(PrireTiaSplashActivity.class).setup().get();
        StandInServer.awaitMain(() -> AppConfig.baseInfo != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(PrireTiaMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        PrireTiaMainActivity main = Robolectric.buildActivity(PrireTiaMainActivity.class, next).setup().get();
        StandInServer.awaitMain(() -> AppConfig.accountAssets != null);
        System.out.println("Started: " + main.getClass().getSimpleName() + " for user " + AppConfig.baseInfo.userId
                + ", coins " + AppConfig.accountAssets.coin);
    }

    @Test
    public void withoutTheServerTheSplashShowsTheErrorAndItsRetryLogsIn() throws Exception {
        StandInServer.start();
        String host = ServerConfig.host;
        ServerConfig.host = "127.0.0.1:1";
        AppConfig.baseInfo = null;
        try {
            PrireTiaSplashActivity splash = Robolectric.buildActivity(PrireTiaSplashActivity.class).setup().get();
            SwipeRefreshLayout refresh = (SwipeRefreshLayout) splash.binding.refreshLayout;
            StandInServer.awaitMain(refresh::isEnabled);
            assertEquals("Network error", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(splash).getNextStartedActivity());

            ServerConfig.host = host;
            splash.findViewById(R.id.loadBg).performClick();
            StandInServer.awaitMain(() -> AppConfig.baseInfo != null);
        } finally {
            ServerConfig.host = host;
        }
    }
}
