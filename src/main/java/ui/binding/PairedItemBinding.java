package ui.binding;

import android.view.View;

/**
 * Holds two ReplyItemBinding instances and one further view.
 */
public final class PairedItemBinding {
    public final ReplyItemBinding firstItem;
    public final ReplyItemBinding secondItem;
    public final View view;

    public PairedItemBinding(ReplyItemBinding firstItem, ReplyItemBinding secondItem, View view) {
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.view = view;
    }
}
