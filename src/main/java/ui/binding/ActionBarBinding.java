package ui.binding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds a button and two text views.
 */
public final class ActionBarBinding {
    public final Button button;
    public final TextView textView;
    public final TextView textView2;

    public ActionBarBinding(LinearLayout linearLayout, Button button, TextView textView, TextView textView2) {
        this.button = button;
        this.textView = textView;
        this.textView2 = textView2;
    }
}
