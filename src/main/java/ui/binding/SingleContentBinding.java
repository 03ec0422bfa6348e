package ui.binding;

import android.widget.LinearLayout;

/**
 * Holds the included title bar binding.
 */
public final class SingleContentBinding {
    public final TitleBarBinding titleBar;

    public SingleContentBinding(LinearLayout linearLayout, TitleBarBinding titleBar) {
        this.titleBar = titleBar;
    }
}
