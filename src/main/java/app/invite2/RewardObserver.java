/*
 * Shows an InviteDialog for an IncomeMoney value, closing any dialog already on the panel, and
 * saves the current income money through InviteInfoStore.
 */
package app.invite2;

import android.app.Dialog;

import app.contract.ResultHandler;
import app.priretia.model.IncomeMoney;
import app.invite.InviteInfoStore;

public final class RewardObserver extends ResultHandler.Observer {

    public final InviteFragment panel;

    public RewardObserver(InviteFragment panel) {
        this.panel = panel;
    }

    @Override
    public final void deliver(Object value) {
        IncomeMoney money = (IncomeMoney) value;
        // The dialog appears only for an attached panel with a host activity and a non-null value.
        if (panel.isAdded()) {
            if (money != null && panel.getHostActivity() != null) {
                Dialog dialog = panel.inviteDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                InviteInfoStore.saveLastIncomeMoney(money.curIncomeMoney);
                (panel.inviteDialog = new InviteDialog(panel.getHostActivity(), money)).show();
            }
        }
    }
}
