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
    public final void onValue(Object value) {
        IncomeMoney money = (IncomeMoney) value;
        // The fragment is checked as with income, so nothing shows while it is detached.
        if (panel.isAdded()) {
            InviteFragment panel = this.panel;
            if (money != null && panel.getHostActivity() != null) {
                Dialog dialog = panel.incomeDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Stores the reward before showing it. The new dialog replaces any open income
                // dialog.
                InviteInfoStore.saveLastReward(money.money);
                (panel.incomeDialog = new IncomeDialog(panel.getHostActivity(), money)).show();
            }
        }
    }
}
