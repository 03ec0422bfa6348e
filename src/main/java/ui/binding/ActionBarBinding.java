/*
 * Holds the button and the title and subtitle text views of a LinearLayout row; the constructor
 * drops the layout itself, so no field reaches the root.
 */
package ui.binding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ActionBarBinding {
    public final Button button;
    public final TextView titleText;
    public final TextView subtitleText;

    public ActionBarBinding(LinearLayout linearLayout, Button button, TextView titleText, TextView subtitleText) {
        this.button = button;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
