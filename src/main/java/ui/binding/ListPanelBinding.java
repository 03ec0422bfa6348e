/*
 * Holds a FrameLayout panel with a RecyclerView, an icon, and title and subtitle texts, keeping
 * the frame as root. The two TextView arguments bind by position.
 */
package ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ListPanelBinding {
    public final FrameLayout root;
    public final RecyclerView list;
    public final ImageView icon;
    public final TextView titleText;
    public final TextView subtitleText;

    public ListPanelBinding(FrameLayout frameLayout, RecyclerView list, ImageView icon, TextView titleText, TextView subtitleText) {
        this.root = frameLayout;
        this.list = list;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
