/*
 * Click callback that reruns loadAd on the splash activity; DeferredUpdate attaches it to the
 * error state view.
 */
package app.ui.action;

import android.view.View;

import com.qualera.market.main.ui.PrireTiaSplashActivity;

public final class SplashRetryClickListener implements View.OnClickListener {

    public final PrireTiaSplashActivity activity;

    public SplashRetryClickListener(PrireTiaSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.loadAd();
    }

}
