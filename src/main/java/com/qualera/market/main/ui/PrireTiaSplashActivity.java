/*
 * Splash screen that shows a splash image inside a SwipeRefreshLayout whose spinner runs while an
 * ad loads. Content comes from createContentView, which BaseActivity.onCreate calls inside
 * super.onCreate, so binding is ready when onCreate continues; onCreate then initialises the app,
 * wires the refresh layout and starts loadAd.
 */
package com.qualera.market.main.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qualera.market.R;
import com.qualera.market.base.base.BaseAppActivity;

import app.binding.ViewBindingUtils;
import callback.AdLoadCallback;
import databinding.ActivitySplashBinding;
import loader.SplashAdLoader;
import app.ui.PageStateView;
import startup.AppInitializer;
import state.PageState;
import state.SimplePageState;
import app.ui.action.SplashRefreshListener;
import util.AdManager;

/**
 * 启动页
 */
@SuppressLint(value = {"CustomSplashScreen"})
public class PrireTiaSplashActivity extends BaseAppActivity {

    public static final int INITIAL_VALUE = 0;
    public ActivitySplashBinding binding;
    public PageStateView pageStateView;
    public long startTimeMillis;

    @Override
    public final View createContentView() {
        // The layout root must itself be a SwipeRefreshLayout, or the cast below throws; it fills
        // both the root and the refreshLayout slots of the binding.
        final View root = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        final ImageView splashImage = ViewBindingUtils.findChildViewById(root, R.id.splashImage);
        if (splashImage == null) {
            final String resourceName = root.getResources().getResourceName(R.id.splashImage);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        final SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) root;
        binding = new ActivitySplashBinding(refreshLayout, splashImage, refreshLayout);
        return refreshLayout;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppInitializer.init();
        startTimeMillis = System.currentTimeMillis();
        pageStateView = new PageStateView(this, binding.splashImage);
        // Pull-to-refresh is disabled for the user, but setRefreshing(true) still shows the
        // spinner while the ad loads.
        binding.refreshLayout.setEnabled(false);
        binding.refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_red_light, android.R.color.holo_purple);
        binding.refreshLayout.setRefreshing(true);
        binding.refreshLayout.setOnRefreshListener(new SplashRefreshListener(this));
        loadAd();
    }

    public final void loadAd() {
        // 重新应用当前页面状态
        final PageState pageState = pageStateView.pageState;
        if (pageState != null) {
            // Any state stored here must be a SimplePageState, or the cast throws.
            final SimplePageState simplePageState = (SimplePageState) pageState;
            simplePageState.render(simplePageState.state);
        }
        // The ad request gets a SplashAdLoader for this activity wrapped in an AdLoadCallback, and
        // each call to loadAd starts a new request.
        final SplashAdLoader callback = new SplashAdLoader(this);
        AdManager.load(new AdLoadCallback(callback));
    }
}
