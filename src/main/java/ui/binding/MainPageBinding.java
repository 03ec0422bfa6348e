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
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final HssNestedScrollView2 scrollView;
    public final LinearLayout linearLayout;
    public final FrameLayout frameLayout;
    public final FrameLayout frameLayout2;
    public final FrameLayout frameLayout3;
    public final FrameLayout frameLayout4;
    public final FrameLayout frameLayout5;
    public final LinearLayout linearLayout2;
    public final Button button;
    public final TextView textView;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final ViewFlipper viewFlipper;
    public final ImageView imageView;

    /**
     * rootLayout is not the field linearLayout; frameLayout through frameLayout5 and the four
     * TextViews bind by position.
     */
    public MainPageBinding(LinearLayout rootLayout, SwipeRefreshLayout swipeRefreshLayout, HssNestedScrollView2 scrollView, LinearLayout linearLayout, FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3, FrameLayout frameLayout4, FrameLayout frameLayout5, LinearLayout linearLayout2, Button button, TextView textView, TextView textView2, TextView textView3, TextView textView4, ViewFlipper viewFlipper, ImageView imageView) {
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.scrollView = scrollView;
        this.linearLayout = linearLayout;
        this.frameLayout = frameLayout;
        this.frameLayout2 = frameLayout2;
        this.frameLayout3 = frameLayout3;
        this.frameLayout4 = frameLayout4;
        this.frameLayout5 = frameLayout5;
        this.linearLayout2 = linearLayout2;
        this.button = button;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.viewFlipper = viewFlipper;
        this.imageView = imageView;
    }
}
