/*
 * Keeps a button and a text view from a LinearLayout row; the layout argument is not stored.
 */
package ui.binding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ShortActionBinding {
    public final Button button;
    public final TextView text;

    public ShortActionBinding(LinearLayout linearLayout, Button button, TextView text) {
        this.button = button;
        this.text = text;
    }
}
