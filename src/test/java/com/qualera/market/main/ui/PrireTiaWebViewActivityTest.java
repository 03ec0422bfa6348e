package com.qualera.market.main.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrireTiaWebViewActivityTest {

    @Test
    public void launchOpensTheWebViewOnThePageItIsGiven() {
        PrireTiaWebViewActivity.launch("https://127.0.0.1/rules.html", "Rules", "");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        PrireTiaWebViewActivity web = Robolectric.buildActivity(PrireTiaWebViewActivity.class, intent).create().get();
        assertEquals("https://127.0.0.1/rules.html", shadowOf(web.webView).getLastLoadedUrl());
    }
}
