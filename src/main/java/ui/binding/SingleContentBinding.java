/*
 * Wraps a nested TitleBarBinding as content and discards the LinearLayout it receives.
 */
package ui.binding;

import android.widget.LinearLayout;

public final class SingleContentBinding {
    public final TitleBarBinding content;

    public SingleContentBinding(LinearLayout linearLayout, TitleBarBinding content) {
        this.content = content;
    }
}
