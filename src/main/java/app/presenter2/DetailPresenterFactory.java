/*
 * Activity-side binding whose createSubscriber and createModule each return a newly built instance
 * on every call; nothing is cached here.
 */
package app.presenter2;

import com.qualera.market.framework.base.mvi.BaseMVIActivity;

import app.loader.ModuleBinding;
import app.presenter.ModelPresenter;
import app.presenter.SubscriptionHolder;

/**
 * Pairs DetailLoader with DetailModel; the title DetailLoader posts ends up in
 * ProfileState.titleData.
 */
public final class DetailPresenterFactory extends ModuleBinding {
    public DetailPresenterFactory(
            BaseMVIActivity<?> baseMVIActivity
    ) {
        super(baseMVIActivity);
    }

    @Override
    public final SubscriptionHolder createSubscriber() {
        return new DetailLoader();
    }

    @Override
    public final ModelPresenter<?> createModule() {
        return new DetailModel();
    }
}
