/*
 * Holds the views of a pull-to-refresh main page: a SwipeRefreshLayout, a custom nested scroll
 * view, a content layout with five section frames, an action row with a button, four text views, a
 * ViewFlipper and a banner image. Two fields are aliases of other fields, so writing through
 * either name changes the same view.
 */
package ui.binding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qualera.market.main.widget.HssNestedScrollView2;

public final class MainPageBinding {
    public final SwipeRefreshLayout refreshLayout;
    public final HssNestedScrollView2 scrollView;
    public final LinearLayout contentLayout;
    public final FrameLayout section0;
    public final FrameLayout section1;
    public final FrameLayout section3;
    public final FrameLayout section2;
    public final FrameLayout section4;
    public final LinearLayout actionLayout;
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
     * rootLayout is not the field contentLayout; the five section frames and the four TextViews
     * bind by position.
     */
    public MainPageBinding(LinearLayout rootLayout, SwipeRefreshLayout refreshLayout, HssNestedScrollView2 scrollView, LinearLayout contentLayout, FrameLayout section0, FrameLayout section1, FrameLayout section3, FrameLayout section2, FrameLayout section4, LinearLayout actionLayout, Button actionButton, TextView titleText, TextView subtitleText, TextView noteText, TextView moreText, ViewFlipper flipper, ImageView banner) {
        // rootLayout is never stored, so no field of this binding refers to the outer layout.
        this.refreshLayout = refreshLayout;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.section0 = section0;
        this.section1 = section1;
        // The seventh argument fills section3 and the eighth fills section2, so swapping those two
        // arguments swaps the sections without any compile error.
        this.section3 = section3;
        this.section2 = section2;
        this.section4 = section4;
        this.actionLayout = actionLayout;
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
