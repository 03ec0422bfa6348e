package ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * root is the outer FrameLayout, holding a list, an image view and two text views.
 */
public final class ListPanelBinding {
    public final FrameLayout root;
    public final RecyclerView recyclerView;
    public final ImageView imageView;
    public final TextView textView;
    public final TextView textView2;

    /**
     * The two TextView arguments bind by position.
     */
    public ListPanelBinding(FrameLayout frameLayout, RecyclerView recyclerView, ImageView imageView, TextView textView, TextView textView2) {
        this.root = frameLayout;
        this.recyclerView = recyclerView;
        this.imageView = imageView;
        this.textView = textView;
        this.textView2 = textView2;
    }
}
