/*
 * Binds a fragment to the withdraw screen's pair. PageLoader fetches amounts and account data and
 * starts withdrawals, and AccountEventModel turns its results into WithdrawState updates.
 */
package app.presenter2;

import app.loader.ModuleBinding;
import app.presenter.FragmentPresenter;
import app.presenter.ModelPresenter;
import app.presenter.SubscriptionHolder;

public final class PageListPresenterFactory extends ModuleBinding {
    public PageListPresenterFactory(
            FragmentPresenter<?> fragment
    ) {
        super(fragment);
    }

    @Override
    public final SubscriptionHolder createSubscriber() {
        return new PageLoader();
    }

    @Override
    public final ModelPresenter<?> createModule() {
        return new AccountEventModel();
    }
}
