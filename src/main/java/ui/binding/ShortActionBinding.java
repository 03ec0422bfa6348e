package ui.binding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds one button and one text view.
 */
public final class ShortActionBinding {
    public final Button button;
    public final TextView textView;

    public ShortActionBinding(LinearLayout linearLayout, Button button, TextView textView) {
        this.button = button;
        this.textView = textView;
    }
}
