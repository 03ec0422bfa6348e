/*
 * Opens the main activity for a new user with 0 coins and works two of its sections: the check-in
 * button in section2 and the offer list in section3. Each action goes through the server, and its
 * coins must show both in AppConfig.accountAssets and in the header's title text. awaitHeaderCoins
 * waits for the header text on the main thread.
 */
package com.qualera.market.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualera.market.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.earn.master.RewardDialog;
import app.injection.AppConfig;
import app.task.LoginRepository;
import testsupport.StandInServer;

/**
 * The jobs of the main screen's tabs, on a new user of the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    private PrireTiaMainActivity main;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        new LoginRepository().loginWithInviteCode("");
        main = Robolectric.buildActivity(PrireTiaMainActivity.class).setup().get();
    }

    @Test
    public void checkingInAddsTheDaysCoinsOnceADay() throws Exception {
        View section = main.findViewById(R.id.section2);
        // The button is looked up on every check because it only exists once the section has bound
        // its data.
        StandInServer.awaitMain(() -> section.findViewById(R.id.signInButton) != null
                && section.findViewById(R.id.signInButton).isEnabled());

        section.findViewById(R.id.signInButton).performClick();
        // The button is disabled after the tap because the day's check-in is used up, and the
        // balance goes 0 + 10 = 10.
        StandInServer.awaitMain(() -> !section.findViewById(R.id.signInButton).isEnabled());
        assertEquals(10, AppConfig.accountAssets.coin);
        awaitHeaderCoins("10");
    }

    @Test
    public void claimingAFinishedOfferShowsItsRewardAndTakesItOffTheList() throws Exception {
        RecyclerView offers = main.findViewById(R.id.section3).findViewById(R.id.recyclerView);
        StandInServer.awaitMain(() -> offers.getChildCount() > 0);
        int before = offers.getAdapter().getItemCount();

        // Tapping the first offer's earn value claims it. The reward dialog, the 20 coins and the
        // list being one row shorter all follow from that single claim.
        offers.getChildAt(0).findViewById(R.id.earnValue).performClick();
        StandInServer.awaitMain(() -> ShadowDialog.getLatestDialog() instanceof RewardDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(20, AppConfig.accountAssets.coin);
        assertEquals(before - 1, offers.getAdapter().getItemCount());
        awaitHeaderCoins("20");
    }

    private void awaitHeaderCoins(String coins) throws InterruptedException {
        TextView header = main.findViewById(R.id.titleText);
        // contentEquals compares the CharSequence from getText without converting it to a String
        // first.
        StandInServer.awaitMain(() -> coins.contentEquals(header.getText()));
    }
}
