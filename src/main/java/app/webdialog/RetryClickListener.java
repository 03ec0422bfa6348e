package app.webdialog;

import android.view.View;

import app.priretia.nav.EarnNavigator;

/**
 * Stateless, so one shared INSTANCE serves every view. Opens the withdrawal record screen.
 */
public final class RetryClickListener implements View.OnClickListener {
    public static final RetryClickListener INSTANCE = new RetryClickListener();

    @Override
    public final void onClick(View view) {
        EarnNavigator.openWithcoinRecord();
    }
}
