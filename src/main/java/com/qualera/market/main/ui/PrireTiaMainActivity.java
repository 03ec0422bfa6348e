/*
 * Main screen that builds its layout by hand, fills a three-page ViewPager with fragments and
 * keeps the tab bar, pager and status bar style in step through selectTab. Page swipes reach
 * selectTab through PageChangeListener, which is also handed to the TabSelector as its listener.
 * It listens on the EventBus for a tab-switch event, and turns two back presses within two seconds
 * into finishing the activity. A restored instance is not rebuilt; it is sent back to the splash
 * screen.
 */
package com.qualera.market.main.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.qualera.market.R;
import com.qualera.market.base.base.BaseAppActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.binding.ViewBindingUtils;
import databinding.ActivityMainBinding;
import app.invite2.InviteFragment;
import app.earn.master.RewardHomeFragment;
import startup.AppInitializer;
import tabs.TabItemBinding;
import tabs.TabsBinding;
import app.toast.ToastHelper;
import app.ui.action.SplashPagerAdapter;
import app.event.EventBus;
import app.util.ImmersiveUtil;
import app.webdialog.WithcoinListFragment;

/**
 * 主页面
 */
public class PrireTiaMainActivity extends BaseAppActivity implements EventBus.DataChangeListener {

    public static final int DEFAULT_TAB_INDEX = 0;

    public ActivityMainBinding binding;
    public ArrayList<Fragment> fragments;
    public SplashPagerAdapter pagerAdapter;
    public TabSelector tabController;
    public long lastBackPressTime;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restored state is cleared and the activity restarts from the splash screen instead of
        // building its pages here.
        if (savedInstanceState != null) {
            savedInstanceState.clear();
            startActivity(new Intent(PrireTiaMainActivity.this, PrireTiaSplashActivity.class));
            finish();
            return;
        }

        AppInitializer.init();
        final View root = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // 手动绑定视图,缺少必需的子视图时抛出异常
        int missingId = R.id.tabs;
        final View tabsView = ViewBindingUtils.findChildViewById(root, R.id.tabs);
        missing:
        {
            if (tabsView != null) {
                int missingTabId = R.id.tabsLayout;
                if ((LinearLayout) ViewBindingUtils.findChildViewById(tabsView, R.id.tabsLayout) != null) {
                    missingTabId = R.id.ll_tak_news;
                    final View firstTab = ViewBindingUtils.findChildViewById(tabsView, R.id.ll_tak_news);
                    if (firstTab != null) {
                        // The binding is created only to check the tab view; its result is not
                        // kept.
                        TabItemBinding.bind(firstTab);
                        missingTabId = R.id.ll_tak_story;
                        final View secondTab = ViewBindingUtils.findChildViewById(tabsView, R.id.ll_tak_story);
                        if (secondTab != null) {
                            TabItemBinding.bind(secondTab);
                            missingTabId = R.id.ll_tak_profile;
                            final View thirdTab = ViewBindingUtils.findChildViewById(tabsView, R.id.ll_tak_profile);
                            if (thirdTab != null) {
                                TabItemBinding.bind(thirdTab);
                                final TabsBinding tabsBinding = new TabsBinding((RelativeLayout) tabsView);
                                final ViewPager pager = ViewBindingUtils.findChildViewById(root, R.id.pager);
                                if (pager != null) {
                                    binding = new ActivityMainBinding((ConstraintLayout) root, tabsBinding, pager);
                                    setContentView(binding.root);

                                    tabController = new TabSelector(this, binding.tabs);
                                    // Registered under the same event name that onEvent checks;
                                    // BaseActivity.onDestroy unregisters it because this class is
                                    // a DataChangeListener.
                                    EventBus.register(this, "MainActivity_TARGET_SHOW_TAB");

                                    if (fragments == null) {
                                        fragments = new ArrayList<>();
                                    }
                                    fragments.clear();
                                    // List order fixes page order: 0 is RewardHomeFragment, 1
                                    // InviteFragment, 2 WithcoinListFragment, matching the indexes
                                    // selectTab and onEvent use.
                                    fragments.add(new RewardHomeFragment());
                                    fragments.add(new InviteFragment());
                                    fragments.add(new WithcoinListFragment());

                                    pagerAdapter = new SplashPagerAdapter(getSupportFragmentManager(), fragments);
                                    final PageChangeListener pageChangeListener = new PageChangeListener(this);
                                    // A limit equal to the page count, here 3, keeps every
                                    // fragment alive while its page is off screen.
                                    binding.pager.setOffscreenPageLimit(fragments.size());
                                    binding.pager.setAdapter(pagerAdapter);
                                    binding.pager.addOnPageChangeListener(pageChangeListener);
                                    tabController.listener = pageChangeListener;

                                    // Runs after the adapter is set so setCurrentItem has pages to
                                    // select.
                                    selectTab(DEFAULT_TAB_INDEX);
                                    return;
                                }
                                missingId = R.id.pager;
                                break missing;
                            }
                        }
                    }
                }
                final String resourceName = tabsView.getResources().getResourceName(missingTabId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        final String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean onKeyDown(final int keyCode, final KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // lastBackPressTime starts at 0, so the first press always shows the exit hint; a
            // second press 1500 ms later finishes the activity, while one 2500 ms later shows the
            // hint again and restarts the two-second window.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                ToastHelper.show(getResources().getString(R.string.main_press_exit));
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // Returning true consumes the back key, so the default back handling does not run.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onEvent(String eventName, Object... data) {
        if ("MainActivity_TARGET_SHOW_TAB".endsWith(eventName)) {
            if (data == null || data.length == 0) return;
            int tabIndex = 0;
            // data[0] must be an Integer, since the cast unboxes it; 10001 selects tab 1, 10002
            // tab 2, and any other value tab 0.
            final int value = (int) data[0];
            switch (value) {
                case 10001:
                    tabIndex = 1;
                    break;
                case 10002:
                    tabIndex = 2;
                    break;
                default:
                    tabIndex = 0;
                    break;
            }
            selectTab(tabIndex);
        }
    }

    public final void selectTab(final int position) {
        // Every tab is cleared first so that only the requested one ends up selected.
        for (int index = 0; index < tabController.tabViewIds.length; index++) {
            tabController.updateTab(index, false);
        }
        tabController.updateTab(position, true);
        // If the page changes, ViewPager calls onPageSelected, which calls back into this method
        // with the same position; that second setCurrentItem does not change the page, so the
        // chain stops after one round.
        binding.pager.setCurrentItem(position);
        switch (position) {
            case 0:
                ImmersiveUtil.setLightStatusBar(this);
                break;
            case 1:
                ImmersiveUtil.setLightStatusBar(this);
                break;
            // Tab 2 draws edge to edge under a transparent status bar with dark icons; positions
            // other than 0 to 2 leave the status bar as it was.
            case 2:
                final Window window = getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
                break;
        }
    }


    public static final class PageChangeListener implements
            ViewPager.OnPageChangeListener, TabSelector.TabCallback {

        /**
         * Weak, so the pager and TabSelector that hold this listener do not keep the activity
         * reachable through it.
         */
        public final WeakReference<PrireTiaMainActivity> activityRef;

        public PageChangeListener(final PrireTiaMainActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public final void onPageSelected(int position) {
            final PrireTiaMainActivity prireTiaMainActivity = activityRef.get();
            if (prireTiaMainActivity != null) {
                // Page events arriving while the activity is finishing or destroyed are ignored,
                // so no tab or window updates run on a dying activity.
                if (prireTiaMainActivity.isFinishing() || prireTiaMainActivity.isDestroyed()) {
                    return;
                }
                prireTiaMainActivity.selectTab(position);
            }
        }

        @Override
        public final void onPageScrollStateChanged(int state) {

        }
    }
}
