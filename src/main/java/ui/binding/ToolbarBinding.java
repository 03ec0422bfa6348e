/*
 * Holds a FrameLayout toolbar with a button and title and subtitle texts, keeping the frame as
 * root; the two TextView arguments bind by position.
 */
package ui.binding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class ToolbarBinding {
    public final FrameLayout root;
    public final Button button;
    public final TextView titleText;
    public final TextView subtitleText;

    public ToolbarBinding(FrameLayout frameLayout, Button button, TextView titleText, TextView subtitleText) {
        this.root = frameLayout;
        this.button = button;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
