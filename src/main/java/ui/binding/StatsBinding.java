package ui.binding;

import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * root is the outer FrameLayout, holding four text views.
 */
public final class StatsBinding {
    public final FrameLayout root;
    public final TextView textView;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;

    /**
     * The four TextView arguments bind by position.
     */
    public StatsBinding(FrameLayout frameLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.root = frameLayout;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
    }
}
