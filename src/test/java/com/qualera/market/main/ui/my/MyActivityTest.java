/*
 * Robolectric tests of MyActivity run against the server process that StandInServer starts. Each
 * test begins logged in, clicks a row, then idles the main looper until the click's effect shows
 * up. The first test checks the version row's layout, and that its click starts
 * PrireTiaWebViewActivity with a rules URL. The second picks Español in the language dialog and
 * checks that both AppConfig and the activity's own configuration switch to es. The third
 * recreates the page and counts its fragments.
 */
package com.qualera.market.main.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualera.market.R;
import com.qualera.market.main.ui.PrireTiaWebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.earn.LanguageDialog;
import app.injection.AppConfig;
import app.task.LoginRepository;
import testsupport.StandInServer;

/**
 * The "my" page: the version row's server action, and the language picker.
 */
@RunWith(RobolectricTestRunner.class)
public class MyActivityTest {

    private MyActivity my;

    @Before
    public void setUp() throws Exception {
        // Comes before the login and the activity, so that ServerConfig.host already names the
        // running server when they start.
        StandInServer.start();
        new LoginRepository().loginWithInviteCode("");
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // its views exist and are laid out before each test reads them.
        my = Robolectric.buildActivity(MyActivity.class).setup().get();
    }

    @Test
    public void theVersionRowOpensTheServersActionInTheWebView() throws Exception {
        View versionRow = my.findViewById(R.id.keyboard1);
        TextView label = versionRow.findViewById(R.id.viewLight);
        TextView version = versionRow.findViewById(R.id.tvStatus);
        assertEquals("1.0", version.getText().toString());
        // Comparing edges only means something after a layout pass, which setup() ran: the value
        // must start at or right of where the label ends.
        assertTrue(version.getLeft() >= label.getRight());

        versionRow.performClick();
        // The activity start arrives asynchronously, so the looper is pumped until one is queued;
        // peek leaves it in the queue for getNextStartedActivity below.
        StandInServer.awaitMain(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PrireTiaWebViewActivity.class.getName(), web.getComponent().getClassName());
        // Only the path is checked, because the host carries the server's port, which the OS picks
        // anew on each run.
        assertTrue(web.getStringExtra("web_url").endsWith("/rules.html"));
    }

    @Test
    public void aLanguagePickedInTheDialogBecomesTheAppsLanguage() throws Exception {
        my.findViewById(R.id.rightItem).performClick();
        // The dialog may open only after a reply, so the test waits until the latest dialog is a
        // LanguageDialog before it looks up the list.
        StandInServer.awaitMain(() -> ShadowDialog.getLatestDialog() instanceof LanguageDialog);
        RecyclerView languages = ShadowDialog.getLatestDialog().findViewById(R.id.languageList);
        // Rows are bound only after the adapter gets its data, and three rows are expected.
        StandInServer.awaitMain(() -> languages.getChildCount() == 3);

        for (int i = 0; i < languages.getChildCount(); i++) {
            View row = languages.getChildAt(i);
            // contentEquals compares against any CharSequence, so this works even when getText
            // returns a Spanned rather than a String.
            if ("Español".contentEquals(((TextView) row.findViewById(R.id.languageName)).getText())) {
                row.performClick();
            }
        }
        StandInServer.awaitMain(() -> "es".equals(AppConfig.getCurrentLanguage().language));
        // AppConfig switching is not enough: the activity's own Resources must also report es as
        // their first locale.
        assertEquals("es", my.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void aRecreatedPageHoldsItsOneFragment() {
        ActivityController<MyActivity> page = Robolectric.buildActivity(MyActivity.class).setup();
        page.recreate();
        // recreate() destroys the activity and rebuilds it from saved state, so a count above 1
        // means a fragment was added again beside the restored one.
        assertEquals(1, page.get().getSupportFragmentManager().getFragments().size());
        // Takes the recreated activity down to destroyed, so it does not outlive the test.
        page.pause().stop().destroy();
    }
}
