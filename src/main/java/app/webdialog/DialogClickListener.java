/*
 * Click handler for the withdrawal screen with two paths keyed on the fragment's bankAccount: with
 * none, it opens a WebDialog to add one; with one, it sends a WithdrawClick for the first selected
 * amount.
 */
package app.webdialog;

import android.text.TextUtils;
import android.view.View;

import app.adapter.AmountAdapter;

import app.holder.ViewActions;

import app.injection.AppConfig;

import app.priretia.model.RewardItem;

public final class DialogClickListener implements View.OnClickListener {
    public final WithcoinListFragment owner;
    @Override
    public final void onClick(View v) {
        WithcoinListFragment fragment = this.owner;
        if (TextUtils.isEmpty(fragment.bankAccount)) {
            // settleAccountUrl is refilled from AppConfig.accountInfo.settleAccountUrl only when
            // it is empty. If both are empty, nothing opens.
            if (TextUtils.isEmpty(fragment.settleAccountUrl) && TextUtils.isEmpty(
                    (fragment.settleAccountUrl = AppConfig.accountInfo.settleAccountUrl))) {
                return;
            }
            // Both a host activity and an adapter are required before a dialog may open.
            if (fragment.getHostActivity() == null || fragment.adapter == null) {
                return;
            }
            // A dialog already showing is not replaced, so repeated taps open at most one.
            if (fragment.dialog != null && fragment.dialog.isShowing()) {
                return;
            }
            // settleAccountUrl becomes the dialog's url and ifscUrl its ifscUrl.
            fragment.dialog = new WebDialog(fragment.getHostActivity(),
                    fragment.settleAccountUrl, fragment.ifscUrl);
            fragment.dialog.show();
        } else {
            // This path requires the adapter to be an AmountAdapter; any other type throws here.
            AmountAdapter adapter = (AmountAdapter) fragment.adapter;
            if (adapter == null) {
                return;
            }
            // The loop stops at the first selected item; with items A unselected and B and C both
            // selected, only B's amount is sent.
            RewardItem selected = null;
            for (int i = 0; i < adapter.items.size(); i++) {
                RewardItem item = (RewardItem) adapter.items.get(i);
                if (item != null && item.isSelect) {
                    selected = item;
                    break;
                }
            }
            if (selected != null) {
                ViewActions.WithdrawClick request = new ViewActions.WithdrawClick();
                request.amount = selected.amount;
                fragment.sendToView(request);
            }
        }
    }

    public DialogClickListener(WithcoinListFragment fragment) {
        this.owner = fragment;
    }
}
