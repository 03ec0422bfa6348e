/*
 * Holds a LinearLayout panel with three icons, a RecyclerView list, two cards and a title, and
 * keeps the layout as root.
 */
package ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class GridPanelBinding {
    public final LinearLayout root;
    public final ImageView icon1;
    public final ImageView icon2;
    public final ImageView icon3;
    public final RecyclerView list;
    public final CardView card1;
    public final CardView card2;
    public final TextView titleText;

    /**
     * icon1 to icon3 and card1 and card2 each take their argument slot directly, so their numbers
     * reflect argument order only.
     */
    public GridPanelBinding(LinearLayout linearLayout, ImageView icon1, ImageView icon2, ImageView icon3, RecyclerView list, CardView card1, CardView card2, TextView titleText) {
        this.root = linearLayout;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.list = list;
        this.card1 = card1;
        this.card2 = card2;
        this.titleText = titleText;
    }
}
