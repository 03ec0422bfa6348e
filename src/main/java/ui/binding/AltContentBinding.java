package ui.binding;

import android.widget.LinearLayout;

/**
 * Holds the included title bar binding.
 */
public final class AltContentBinding {
    public final TitleBarBinding titleBar;

    public AltContentBinding(LinearLayout linearLayout, TitleBarBinding titleBar) {
        this.titleBar = titleBar;
    }
}
