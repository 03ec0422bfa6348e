/*
 * Ignores the clicked view and always calls EarnNavigator.openWithcoinRecord; it behaves exactly
 * like RecordsClickListener.
 */
package app.webdialog;

import android.view.View;

import app.priretia.nav.EarnNavigator;

/**
 * Stateless, so one shared INSTANCE serves every view. Opens the withdrawal record screen.
 */
public final class HistoryClickListener implements View.OnClickListener {
    public static final HistoryClickListener INSTANCE = new HistoryClickListener();

    @Override
    public final void onClick(View view) {
        EarnNavigator.openWithcoinRecord();
    }
}
