/*
 * Pull-to-refresh callback that calls loadAd on the splash activity, the same call the retry click
 * listener makes.
 */
package app.ui.action;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qualera.market.main.ui.PrireTiaSplashActivity;

public final class SplashRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final PrireTiaSplashActivity activity;

    public SplashRefreshListener(PrireTiaSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        this.activity.loadAd();
    }

}
