/*
 * Binds a LinearLayout row holding an icon and a title. The views come either from the caller or
 * from bind, which looks them up under a root view.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.ViewBindingUtils;
import com.qualera.market.R;

public final class ImageTextBinding {
    public final LinearLayout root;
    public final ImageView icon;
    public final TextView titleText;

    public ImageTextBinding(LinearLayout linearLayout, ImageView icon, TextView titleText) {
        this.root = linearLayout;
        this.icon = icon;
        this.titleText = titleText;
    }

    /**
     * Binds an item whose root is a LinearLayout with an earnIcon and an earnTitle child.
     */
    public static ImageTextBinding bind(View view) {
        // id always holds the ID of the lookup in progress, so the exception below names the first
        // child that came back null. For example, it names earnTitle when the icon is found but
        // the title is not.
        int id = R.id.earnIcon;
        ImageView icon = ViewBindingUtils.findChildViewById(view, id);
        if (icon != null) {
            id = R.id.earnTitle;
            TextView titleText = ViewBindingUtils.findChildViewById(view, id);
            if (titleText != null) {
                // The cast runs only after both children are found, so a root that is not a
                // LinearLayout fails here with ClassCastException instead of the missing-view
                // message.
                return new ImageTextBinding((LinearLayout) view, icon, titleText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
