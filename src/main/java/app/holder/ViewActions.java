/*
 * Groups the action holders screens pass on; WithdrawClick carries the amount as an int.
 */
package app.holder;

import app.contract.Holder;

/**
 * Actions a screen hands to its presenter.
 */
public class ViewActions {

    /**
     * Withdraw the given amount.
     */
    public static final class WithdrawClick extends Holder<Object> {
        public int amount;
    }
}
