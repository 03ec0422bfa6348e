/*
 * Listens to both the custom scroll-state callback and NestedScrollView scroll changes, and
 * answers each by asking the two task lists held by the home tab to record their exposed rows.
 */
package app.scroll;

import androidx.core.widget.NestedScrollView;

import app.earn.master.ExposureListFragment;
import app.earn.master.RewardHomeFragment;

import com.qualera.market.main.widget.HssNestedScrollView2;

/**
 * Scrolling the home tab moves its task lists, so both report which rows are now exposed.
 */
public final class ScrollListener implements HssNestedScrollView2.ScrollStateListener, NestedScrollView.OnScrollChangeListener {

    public final RewardHomeFragment fragment;

    public ScrollListener(RewardHomeFragment fragment) {
        this.fragment = fragment;
    }

    public void onScrollStateChanged() {
        trackExposure(fragment.recommendFragment);
        trackExposure(fragment.commendTasksFragment);
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Runs on every scroll step and ignores the coordinates; the lists are asked as they stand
        // now.
        onScrollStateChanged();
    }

    /**
     * A section restored by the fragment manager is not held by the home tab, and one without a
     * view has no rows; both are skipped.
     */
    private static void trackExposure(ExposureListFragment<?> list) {
        if (list != null && list.recyclerView != null) {
            list.trackExposure();
        }
    }
}
