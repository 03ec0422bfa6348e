package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * root is the outer FrameLayout; frameLayout is a separate FrameLayout given as the fourth
 * argument.
 */
public final class HomeScreenBinding {
    public final FrameLayout root;
    public final ImageView imageView;
    public final ImageView imageView2;
    public final FrameLayout frameLayout;
    public final RecyclerView recyclerView;
    public final RecyclerView recyclerView2;
    public final TextView textView;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textView6;
    public final TextView textView7;
    public final TextView textView8;
    public final View view;

    /**
     * Arguments bind by position, so swapping two of the eight TextViews or the two RecyclerViews
     * still compiles but binds the wrong views.
     */
    public HomeScreenBinding(FrameLayout frameLayout, ImageView imageView, ImageView imageView2, FrameLayout frameLayout2, RecyclerView recyclerView, RecyclerView recyclerView2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, View view) {
        this.root = frameLayout;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.frameLayout = frameLayout2;
        this.recyclerView = recyclerView;
        this.recyclerView2 = recyclerView2;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.view = view;
    }
}
