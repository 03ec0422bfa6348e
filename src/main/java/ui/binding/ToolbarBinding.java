package ui.binding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Keeps the outer FrameLayout as root, with a button and two text views.
 */
public final class ToolbarBinding {
    public final FrameLayout root;
    public final Button button;
    public final TextView textView;
    public final TextView textView2;

    public ToolbarBinding(FrameLayout frameLayout, Button button, TextView textView, TextView textView2) {
        this.root = frameLayout;
        this.button = button;
        this.textView = textView;
        this.textView2 = textView2;
    }
}
