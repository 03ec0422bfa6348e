package app.webdialog;

import android.view.View;

import app.priretia.nav.EarnNavigator;

/**
 * Stateless, so one shared INSTANCE serves every view. Opens the withdrawal record screen.
 */
public final class DismissClickListener implements View.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(View view) {
        EarnNavigator.openWithcoinRecord();
    }
}
