package ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * root is the outer LinearLayout; it also holds three image views, a list and two cards.
 */
public final class GridPanelBinding {
    public final LinearLayout root;
    public final ImageView imageView;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final RecyclerView recyclerView;
    public final CardView cardView;
    public final CardView cardView2;
    public final TextView textView;

    /**
     * Same-typed ImageView and CardView arguments bind by position.
     */
    public GridPanelBinding(LinearLayout linearLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, RecyclerView recyclerView, CardView cardView, CardView cardView2, TextView textView) {
        this.root = linearLayout;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.recyclerView = recyclerView;
        this.cardView = cardView;
        this.cardView2 = cardView2;
        this.textView = textView;
    }
}
