/*
 * Holds the views of one status row so code can set them directly; it does no lookups or checks.
 */
package ui.binding;

import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * root is the outer FrameLayout, holding four text views.
 */
public final class StatusItemBinding {
    public final FrameLayout root;
    /**
     * The TextViews are stored exactly as passed, so swapping two arguments swaps their fields
     * without any error.
     */
    public final TextView amountText;
    public final TextView timeText;
    public final TextView reasonText;
    public final TextView statusText;

    /**
     * The four TextView arguments bind by position.
     */
    public StatusItemBinding(FrameLayout frameLayout, TextView amountText, TextView timeText, TextView reasonText, TextView statusText) {
        this.root = frameLayout;
        this.amountText = amountText;
        this.timeText = timeText;
        this.reasonText = reasonText;
        this.statusText = statusText;
    }
}
