/*
 * Wraps a nested TitleBarBinding as content; the LinearLayout passed in is not kept.
 */
package ui.binding;

import android.widget.LinearLayout;

public final class AltContentBinding {
    public final TitleBarBinding content;

    public AltContentBinding(LinearLayout linearLayout, TitleBarBinding content) {
        this.content = content;
    }
}
