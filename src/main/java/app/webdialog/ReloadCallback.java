/*
 * Observer bound to one WithcoinListFragment and used purely as a trigger: each emission calls
 * back into that fragment.
 */
package app.webdialog;

import app.contract.ResultHandler;

/**
 * Ignores the delivered value; any delivery reruns refreshBankAccount.
 */
public final class ReloadCallback extends ResultHandler.Observer {
    public final WithcoinListFragment owner;

    @Override
    public final void deliver(Object item) {
        this.owner.refreshBankAccount();
    }

    public ReloadCallback(WithcoinListFragment receiver) {
        super();
        this.owner = receiver;
    }
}
