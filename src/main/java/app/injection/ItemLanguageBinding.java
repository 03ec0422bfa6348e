/*
 * Keeps the three views of a language row, so an adapter can set the name and show or hide the
 * selection icon without lookups.
 */
package app.injection;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * root is the RelativeLayout of one language row, holding the selection icon and the name.
 */
public final class ItemLanguageBinding {
    public final RelativeLayout root;
    public final ImageView icon;
    public final TextView text;

    public ItemLanguageBinding(RelativeLayout relativeLayout, ImageView icon, TextView text) {
        this.root = relativeLayout;
        this.icon = icon;
        this.text = text;
    }
}
