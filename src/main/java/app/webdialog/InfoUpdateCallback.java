/*
 * Observer that stores a delivered WalletInfo on the fragment and shows its formatted local money
 * and its coin count, the count in two views.
 */
package app.webdialog;

import app.contract.ResultHandler;

import app.injection.MoneyFormatter;

import app.model2.WalletInfo;

import app.task.DispatchTask;

public final class InfoUpdateCallback extends ResultHandler.Observer {
    public final WithcoinListFragment owner;

    @Override
    public final void deliver(Object item) {
        WalletInfo account = (WalletInfo)item;
        // A null delivery changes nothing and keeps the previous account and texts.
        if (account != null) {
            WithcoinListFragment fragment = this.owner;
            fragment.account = account;
            fragment.viewBinding.localMoneyText.setText(
                    MoneyFormatter.format(account.localMoney, account.localCurrency));
            fragment.viewBinding.coinText.setText(String.valueOf(fragment.account.coin));
            fragment.viewBinding.coinLabel.setText(String.valueOf(fragment.account.coin));
            // The DispatchTask is queued on coinText and runs on the UI thread after the current
            // work finishes.
            this.owner.viewBinding.coinText.post(new DispatchTask(this, 1));
        }
    }

    public InfoUpdateCallback(WithcoinListFragment receiver) {
        super();
        this.owner = receiver;
    }
}
