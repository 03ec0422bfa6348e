/*
 * Pairs a left and a right ReplyItemBinding with a divider view; it has no root view of its own.
 */
package ui.binding;

import android.view.View;

public final class PairedItemBinding {
    public final ReplyItemBinding leftItem;
    public final ReplyItemBinding rightItem;
    public final View divider;

    public PairedItemBinding(ReplyItemBinding leftItem, ReplyItemBinding rightItem, View divider) {
        this.leftItem = leftItem;
        this.rightItem = rightItem;
        this.divider = divider;
    }
}
