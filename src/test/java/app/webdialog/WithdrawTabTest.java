/*
 * Runs the withdraw tab of the main activity for a user who holds 150 coins. setUp logs in, then
 * sends one call for task 201 and two step calls for it, each of which must succeed. Each test
 * opens the tab through openTab, which builds the main activity, switches it to the tab and waits
 * until the amount list has bound a row, then returns the submit button. The tests then work the
 * bank form's bridge, an amount pick with its withdrawal and records, and a load with no base
 * info.
 */
package app.webdialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualera.market.R;
import com.qualera.market.main.ui.PrireTiaMainActivity;
import com.qualera.market.main.ui.withcoin.WithcoinRecordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.event.EventBus;
import app.injection.AppConfig;
import app.referrer.params.ApiCall;
import app.task.LoginRepository;
import testsupport.StandInServer;

/**
 * The withdraw tab: binding a bank account, withdrawing, and the records screen.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTabTest {

    private PrireTiaMainActivity main;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        new LoginRepository().loginWithInviteCode("");
        // Task 201's two steps earn 150 coins, ₹1.50.
        assertTrue(new ApiCall(10108).put("task_id", 201).send().isSuccess());
        for (int step = 0; step < 2; step++) {
            assertTrue(new ApiCall(10601).put("goal", 2).put("task_id", 201).send().isSuccess());
        }
    }

    @Test
    public void theBankFormBindsTheAccount() throws Exception {
        View submit = openTab();
        submit.performClick();
        // With no bank account bound, submit opens the bank form as a WebDialog loaded from the
        // account's settle URL.
        StandInServer.awaitMain(() -> ShadowDialog.getLatestDialog() instanceof WebDialog);
        WebDialog form = (WebDialog) ShadowDialog.getLatestDialog();
        assertEquals(AppConfig.accountInfo.settleAccountUrl, form.url);

        // The form's page is reported as started before the bridge result arrives, the order a
        // real load takes. The result's bankInfoJson becomes the bound account, and a success
        // closes the dialog.
        form.new DialogWebViewClient().onPageStarted(form.webHolder.webView, form.url, null);
        form.new WebJsBridge().receiveInputResult("{\"isSuccess\":true,\"msg\":\"Saved\",\"bankInfoJson\":\"6011\"}");
        assertEquals("6011", AppConfig.baseInfo.bankAccount);
        assertFalse(form.isShowing());
    }

    @Test
    public void aWithdrawalGoesThroughAndShowsInTheRecords() throws Exception {
        // With an account already bound, submit goes to the withdrawal rather than to the bank
        // form.
        AppConfig.baseInfo.bankAccount = "6011";
        View submit = openTab();
        RecyclerView amounts = main.findViewById(R.id.action);
        // Clicks the row whose title reads ₹1, and skips rows that have no title view.
        for (int i = 0; i < amounts.getChildCount(); i++) {
            TextView amount = amounts.getChildAt(i).findViewById(R.id.amountTitleText);
            if (amount != null && amount.getText().toString().equals("₹1")) {
                amounts.getChildAt(i).performClick();
            }
        }
        // Picking an amount is what enables submit.
        StandInServer.awaitMain(submit::isEnabled);
        // The amount's tips card shows 50 ms after the pick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View tips = ((WithcoinListFragment) main.fragments.get(2)).viewBinding.card;
        assertEquals(View.VISIBLE, tips.getVisibility());

        submit.performClick();
        StandInServer.awaitMain(() -> ShadowDialog.getLatestDialog() instanceof WithcoinHintDialog);
        Dialog hint = ShadowDialog.getLatestDialog();
        assertEquals("Withdrawal submitted", ((TextView) hint.findViewById(R.id.tv_hint)).getText().toString());
        // 150 coins are ₹1.50, so withdrawing ₹1 takes 100 coins and leaves 50.
        StandInServer.awaitMain(() -> AppConfig.accountAssets.coin == 50);
        // The reload leaves nothing selected.
        assertEquals(View.GONE, tips.getVisibility());
        assertFalse(submit.isEnabled());

        // The records screen has to list exactly the one withdrawal just made.
        WithcoinRecordActivity records = Robolectric.buildActivity(WithcoinRecordActivity.class).setup().get();
        StandInServer.awaitMain(() -> records.listHelper.dataAdapter.getItemCount() == 1);
    }

    @Test
    public void theTabLoadsBeforeTheUsersBaseInfoIsKnown() throws Exception {
        // With baseInfo cleared, the tab must still fill in the balance: 150 coins show as text
        // containing "1.50".
        AppConfig.baseInfo = null;
        openTab();
        TextView balance = ((WithcoinListFragment) main.fragments.get(2)).viewBinding.localMoneyText;
        StandInServer.awaitMain(() -> balance.getText().toString().contains("1.50"));
    }

    private View openTab() throws InterruptedException {
        main = Robolectric.buildActivity(PrireTiaMainActivity.class).setup().get();
        // Posting this event switches the main screen to the withdraw tab. The wait then holds
        // until the amount list has bound a row with a title, so callers can click amounts at
        // once.
        EventBus.post("MainActivity_TARGET_SHOW_TAB", 10002);
        View list = main.findViewById(R.id.action);
        StandInServer.awaitMain(() -> list.findViewById(R.id.amountTitleText) != null);
        return main.findViewById(R.id.btn_submit);
    }
}
