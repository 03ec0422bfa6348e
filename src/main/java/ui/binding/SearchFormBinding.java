package ui.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Holds a button, an EditText and an image view.
 */
public final class SearchFormBinding {
    public final Button button;
    public final EditText editText;
    public final ImageView imageView;

    public SearchFormBinding(LinearLayout linearLayout, Button button, EditText editText, ImageView imageView) {
        this.button = button;
        this.editText = editText;
        this.imageView = imageView;
    }
}
