/*
 * Holds the splash screen's views in fields the constructor sets once. root and refreshLayout come
 * from separate arguments, so callers pass the same layout for both.
 */
package databinding;

import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * root is the SwipeRefreshLayout, which is also refreshLayout; it holds the splash image.
 */
public final class ActivitySplashBinding {
    public final SwipeRefreshLayout root;
    public final ImageView splashImage;
    public final SwipeRefreshLayout refreshLayout;

    public ActivitySplashBinding(SwipeRefreshLayout swipeRefreshLayout, ImageView splashImage, SwipeRefreshLayout refreshLayout) {
        this.root = swipeRefreshLayout;
        this.splashImage = splashImage;
        this.refreshLayout = refreshLayout;
    }
}
