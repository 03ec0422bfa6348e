package ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * root is the LinearLayout holding one image and one text view.
 */
public final class ImageTextBinding {
    public final LinearLayout root;
    public final ImageView imageView;
    public final TextView textView;

    public ImageTextBinding(LinearLayout linearLayout, ImageView imageView, TextView textView) {
        this.root = linearLayout;
        this.imageView = imageView;
        this.textView = textView;
    }
}
