/*
 * Binds a ConstraintLayout card with an icon and title, subtitle and value texts. The views come
 * either from the caller or from bind, which looks each child up under the root.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ViewBindingUtils;
import com.qualera.market.R;

public final class TitledCardBinding {
    public final ConstraintLayout root;
    public final ImageView icon;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;

    public TitledCardBinding(ConstraintLayout constraintLayout, ImageView icon, TextView titleText, TextView subtitleText, TextView valueText) {
        this.root = constraintLayout;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    /**
     * Binds an item whose root is a ConstraintLayout with earnIcon, earnTitle, earnSubtitle and
     * earnValue children.
     */
    public static TitledCardBinding bind(View view) {
        // id is reassigned just before each lookup, so when one returns null the exception names
        // that child. With the icon and title present but earnSubtitle missing, the message ends
        // in earnSubtitle's resource name.
        int id = R.id.earnIcon;
        ImageView icon = ViewBindingUtils.findChildViewById(view, id);
        if (icon != null) {
            id = R.id.earnTitle;
            TextView titleText = ViewBindingUtils.findChildViewById(view, id);
            if (titleText != null) {
                id = R.id.earnSubtitle;
                TextView subtitleText = ViewBindingUtils.findChildViewById(view, id);
                if (subtitleText != null) {
                    id = R.id.earnValue;
                    TextView valueText = ViewBindingUtils.findChildViewById(view, id);
                    if (valueText != null) {
                        // The ConstraintLayout cast happens only after all four children resolve,
                        // so a wrong root type surfaces as ClassCastException, not as a
                        // missing-view error.
                        return new TitledCardBinding((ConstraintLayout) view, icon, titleText, subtitleText, valueText);
                    }
                }
            }
        }
        // getResourceName turns the int id into its package-qualified resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
