/*
 * Shows an InviteDialog for an IncomeSummary value, closing any dialog the panel already has open,
 * and saves the current income in preferences under LAST_INVITATION_INCOME.
 */
package app.invite2;

import android.app.Dialog;

import app.contract.ResultHandler;
import app.priretia.model.IncomeSummary;
import app.invite.InviteInfoStore;

public final class IncomeObserver extends ResultHandler.Observer {

    public final InviteFragment panel;

    public IncomeObserver(InviteFragment panel) {
        this.panel = panel;
    }

    @Override
    public final void deliver(Object value) {
        IncomeSummary summary = (IncomeSummary) value;
        // Nothing happens unless the fragment is attached, the value is non-null and a host
        // activity exists.
        if (panel.isAdded()) {
            if (summary != null && panel.getHostActivity() != null) {
                Dialog dialog = panel.inviteDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                int income = summary.curIncome;
                // commit writes synchronously, so the value is stored before the dialog is shown.
                InviteInfoStore.getInstance().getPreferences().edit().putInt("LAST_INVITATION_INCOME", income).commit();
                (panel.inviteDialog = new InviteDialog(panel.getHostActivity(), summary)).show();
            }
        }
    }
}
