/*
 * Checks two rules of event reporting after a fresh login. TrackingManager.reportEvent returns
 * false without sending until AppConfig.deviceId is set, which AppInitializer.init does. An
 * EventUploadTask whose upload succeeds finishes well inside the wait that a failed upload takes
 * before retrying.
 */
package app.task;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.injection.AppConfig;
import startup.AppInitializer;
import testsupport.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ReportingTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        new LoginRepository().loginWithInviteCode("");
    }

    @Test
    public void eventsGoOutOnlyOnceTheDeviceIdIsKnown() {
        AppConfig.deviceId = null;
        assertFalse(TrackingManager.reportEvent("tab_enter", new int[]{1}, -1, null));

        AppInitializer.init();
        assertTrue(TrackingManager.reportEvent("tab_enter", new int[]{1}, -1, null));
    }

    @Test
    public void anUploadedEventNeedsNoRetry() {
        long start = System.currentTimeMillis();
        // run() executes on the test thread, so the elapsed time covers the whole upload.
        new EventUploadTask("invite_click", "{}").run();
        // A failed upload waits 2 s before each retry.
        assertTrue(System.currentTimeMillis() - start < 2000);
    }
}
