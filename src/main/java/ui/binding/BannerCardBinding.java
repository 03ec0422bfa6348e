package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * root is a ConstraintLayout with an image view, two text views and a plain View.
 */
public final class BannerCardBinding {
    public final ConstraintLayout root;
    public final ImageView imageView;
    public final TextView textView;
    public final TextView textView2;
    public final View view;

    public BannerCardBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView, TextView textView2, View view) {
        this.root = constraintLayout;
        this.imageView = imageView;
        this.textView = textView;
        this.textView2 = textView2;
        this.view = view;
    }
}
