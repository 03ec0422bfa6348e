/*
 * Keeps the button and label of a RelativeLayout footer; the layout argument itself is dropped.
 */
package ui.binding;

import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class FooterBinding {
    public final Button button;
    public final TextView label;

    public FooterBinding(RelativeLayout relativeLayout, Button button, TextView label) {
        this.button = button;
        this.label = label;
    }
}
