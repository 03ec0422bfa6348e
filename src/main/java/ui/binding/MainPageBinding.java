package ui.binding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qualera.market.main.widget.HssNestedScrollView2;

/**
 * Holds the refresh container, the scroll view, five frame layouts and a view flipper.
 */
public final class MainPageBinding {
    public final SwipeRefreshLayout refreshLayout;
    public final HssNestedScrollView2 scrollView;
    public final LinearLayout contentLayout;
    public final FrameLayout frameLayout;
    public final FrameLayout frameLayout2;
    public final FrameLayout frameLayout3;
    public final FrameLayout frameLayout4;
    public final FrameLayout frameLayout5;
    public final LinearLayout linearLayout2;
    public final Button actionButton;
    public final TextView titleText;
    public final TextView subtitleText;
    /**
     * The same view as subtitleText, under the name LineCountRunnable reads.
     */
    public final TextView contentText;
    public final TextView noteText;
    /**
     * The same view as noteText, shown in place of contentText when that text wraps.
     */
    public final TextView foldButton;
    public final TextView moreText;
    public final ViewFlipper flipper;
    public final ImageView banner;

    /**
     * rootLayout is not the field contentLayout; frameLayout through frameLayout5 and the four
     * TextViews bind by position.
     */
    public MainPageBinding(LinearLayout rootLayout, SwipeRefreshLayout refreshLayout, HssNestedScrollView2 scrollView, LinearLayout contentLayout, FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3, FrameLayout frameLayout4, FrameLayout frameLayout5, LinearLayout linearLayout2, Button actionButton, TextView titleText, TextView subtitleText, TextView noteText, TextView moreText, ViewFlipper flipper, ImageView banner) {
        this.refreshLayout = refreshLayout;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.frameLayout = frameLayout;
        this.frameLayout2 = frameLayout2;
        this.frameLayout3 = frameLayout3;
        this.frameLayout4 = frameLayout4;
        this.frameLayout5 = frameLayout5;
        this.linearLayout2 = linearLayout2;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentText = subtitleText;
        this.noteText = noteText;
        this.foldButton = noteText;
        this.moreText = moreText;
        this.flipper = flipper;
        this.banner = banner;
    }
}
