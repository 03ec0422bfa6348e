/*
 * Each test starts StandInServer and logs in once to make the inviter. Later logins with that
 * user's invite code create friends bound to it. The tests then drive real activities under
 * Robolectric and wait, through StandInServer.awaitMain, for a condition on the screen to hold.
 */
package app.invite2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualera.market.R;
import com.qualera.market.main.ui.PrireTiaMainActivity;
import com.qualera.market.main.ui.callfor.CallforRecordActivity;
import com.qualera.market.main.ui.my.MyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import app.event.EventBus;
import app.injection.AppConfig;
import app.model2.UserInfo;
import app.task.LoginRepository;
import testsupport.StandInServer;

/**
 * The invite tab, the invite records screen and binding an inviter's code.
 */
@RunWith(RobolectricTestRunner.class)
public class InviteTabTest {

    /**
     * The user whose invite code every test hands out; setUp makes a new one for each test.
     */
    private UserInfo inviter;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        inviter = new LoginRepository().loginWithInviteCode("").userInfo;
    }

    @Test
    public void theTabShowsTheCodeAndTheFriendsItBroughtIn() throws Exception {
        // One friend joins with the inviter's code, then the inviter signs back in so the screens
        // load as that user.
        new LoginRepository().loginWithInviteCode(inviter.inviteCode);
        new LoginRepository().loginWithToken(inviter.token);

        PrireTiaMainActivity main = Robolectric.buildActivity(PrireTiaMainActivity.class).setup().get();
        EventBus.post("MainActivity_TARGET_SHOW_TAB", 10001);
        RecyclerView friends = main.findViewById(R.id.activity_list);
        // label2 shows "1", the one friend who joined, and the list has at least one row.
        StandInServer.awaitMain(() -> friends.getAdapter() != null && friends.getAdapter().getItemCount() > 0
                && ((TextView) main.findViewById(R.id.label2)).getText().toString().equals("1"));
        assertEquals(inviter.inviteCode, ((TextView) main.findViewById(R.id.label6)).getText().toString());

        // Where the share image can't be saved, the text goes alone.
        File shareFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "appShare");
        shareFolder.getParentFile().mkdirs();
        // A plain file, not a folder, now holds the appShare name; createNewFile returning true
        // shows nothing was there before.
        assertTrue(shareFolder.createNewFile());
        main.findViewById(R.id.fourth_column).performClick();
        // The started activity is the chooser; the share intent itself is its EXTRA_INTENT.
        Intent textOnly = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertNull(textOnly.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("text/plain", textOnly.getType());
        // Deleted again so that the second click can save the image.
        assertTrue(shareFolder.delete());

        // The share data carries an image: it goes to the share sheet through the file provider.
        main.findViewById(R.id.fourth_column).performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        // One line a part, the link once.
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        // For a code ABC, the text must end with ".../rules.html?code=ABC" followed by "\n".
        assertTrue(text.endsWith("/rules.html?code=" + inviter.inviteCode + "\n"));
        assertEquals(text.indexOf("/rules.html"), text.lastIndexOf("/rules.html"));

        CallforRecordActivity records = Robolectric.buildActivity(CallforRecordActivity.class).setup().get();
        // The records screen lists the one friend.
        StandInServer.awaitMain(() -> records.listHelper.dataAdapter.getItemCount() == 1);
    }

    /**
     * A fixed screen size keeps the number of visible rows the same on every run.
     */
    @Test
    @Config(qualifiers = "w360dp-h760dp")
    public void theInviteRecordsBringTheirSecondPageOnAScrollToTheEnd() throws Exception {
        // 25 friends, more than one page of 20 holds.
        for (int friend = 0; friend < 25; friend++) {
            new LoginRepository().loginWithInviteCode(inviter.inviteCode);
        }
        new LoginRepository().loginWithToken(inviter.token);

        CallforRecordActivity records = Robolectric.buildActivity(CallforRecordActivity.class).setup().get();
        // The first page stops at 20 of the 25.
        StandInServer.awaitMain(() -> records.listHelper.dataAdapter.getItemCount() == 20);
        RecyclerView list = records.listHelper.wrapperAdapter.recyclerView;
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        // Two seconds of main-looper time let the smooth scroll reach the end, which asks for the
        // next page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The second page brings the remaining 5.
        StandInServer.awaitMain(() -> records.listHelper.dataAdapter.getItemCount() == 25);
    }

    @Test
    public void anInviterCodeEnteredOnTheMyPageBindsTheInviter() throws Exception {
        // This login is the user that binds the inviter below.
        new LoginRepository().loginWithInviteCode("");
        MyActivity my = Robolectric.buildActivity(MyActivity.class).setup().get();
        StandInServer.awaitMain(() -> my.findViewById(R.id.keyboard2) != null);
        my.findViewById(R.id.keyboard2).performClick();
        // The row's click opens InvitationDialog; the test waits until it is the latest dialog.
        StandInServer.awaitMain(() -> ShadowDialog.getLatestDialog() instanceof InvitationDialog);
        InvitationDialog dialog = (InvitationDialog) ShadowDialog.getLatestDialog();

        ((EditText) dialog.findViewById(R.id.queryInput)).setText(inviter.inviteCode);
        dialog.findViewById(R.id.searchButton).performClick();
        // The dialog closes once the bind is done; after that the user's parentCode is the
        // inviter's code and countdown is not positive.
        StandInServer.awaitMain(() -> !dialog.isShowing());
        assertEquals(inviter.inviteCode, AppConfig.baseInfo.parentCode);
        assertFalse(AppConfig.baseInfo.countdown > 0);
        // tvStatus inside the row shows the bound code.
        TextView inviterCode = my.findViewById(R.id.keyboard2).findViewById(R.id.tvStatus);
        StandInServer.awaitMain(() -> inviter.inviteCode.contentEquals(inviterCode.getText()));

        // Signed in again, the server's countdown for a user with an inviter hides the row.
        new LoginRepository().loginWithToken(AppConfig.baseInfo.token);
        MyActivity again = Robolectric.buildActivity(MyActivity.class).setup().get();
        // The whole row is GONE, not just empty.
        StandInServer.awaitMain(() -> again.findViewById(R.id.keyboard2).getVisibility() == View.GONE);
    }
}
