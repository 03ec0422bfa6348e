/*
 * Holds the views of a FrameLayout screen: an image, a button, a RecyclerView, an inner
 * ConstraintLayout and two text views. Unlike several sibling bindings, it keeps the root, as
 * root.
 */
package ui.binding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class DetailBinding {
    public final FrameLayout root;
    public final ImageView imageView;
    public final Button button;
    public final RecyclerView recyclerView;
    public final ConstraintLayout constraintLayout;
    public final TextView textView;
    public final TextView textView2;

    /**
     * The two TextView arguments bind by position, so textView and textView2 follow argument order
     * alone.
     */
    public DetailBinding(FrameLayout frameLayout, ImageView imageView, Button button, RecyclerView recyclerView, ConstraintLayout constraintLayout, TextView textView, TextView textView2) {
        this.root = frameLayout;
        this.imageView = imageView;
        this.button = button;
        this.recyclerView = recyclerView;
        this.constraintLayout = constraintLayout;
        this.textView = textView;
        this.textView2 = textView2;
    }
}
