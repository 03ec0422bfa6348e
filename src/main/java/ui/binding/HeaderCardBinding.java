package ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * root and constraintLayout are both ConstraintLayouts; root is the first argument.
 */
public final class HeaderCardBinding {
    public final ConstraintLayout root;
    public final ImageView imageView;
    public final ConstraintLayout constraintLayout;
    public final TextView textView;
    public final TextView textView2;

    public HeaderCardBinding(ConstraintLayout cardContainer, ImageView imageView, ConstraintLayout constraintLayout, TextView textView, TextView textView2) {
        this.root = cardContainer;
        this.imageView = imageView;
        this.constraintLayout = constraintLayout;
        this.textView = textView;
        this.textView2 = textView2;
    }
}
