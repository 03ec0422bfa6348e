/*
 * Checks that the three tab children exist under the given view and keeps only the root; a missing
 * child throws with its resource name.
 */
package tabs;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.binding.ViewBindingUtils;

import com.qualera.market.R;

/**
 * One tab item: a RelativeLayout with its name, its logo and a red-point badge.
 */
public final class TabItemBinding {
    public final RelativeLayout root;

    public TabItemBinding(RelativeLayout relativeLayout) {
        this.root = relativeLayout;
    }

    // Looks up every required child view and reports the first one that is missing.
    public static TabItemBinding bind(View view) {
        // The cast runs before any lookup, so a root that is not a RelativeLayout throws
        // ClassCastException first.
        RelativeLayout root = (RelativeLayout) view;
        // id is updated before each lookup so the exception names the first view that is missing.
        int id = R.id.tv_tab_name;
        if ((TextView) ViewBindingUtils.findChildViewById(view, R.id.tv_tab_name) != null) {
            id = R.id.iv_tab_logo;
            if ((ImageView) ViewBindingUtils.findChildViewById(view, R.id.iv_tab_logo) != null) {
                id = R.id.iv_tab_red_point;
                // The red point may be any View type, so no cast is made.
                if (ViewBindingUtils.findChildViewById(view, R.id.iv_tab_red_point) != null) {
                    // Reached only when all three lookups succeed; the children themselves are not
                    // stored.
                    return new TabItemBinding(root);
                }
            }
        }
        // For example, with the name and logo found but the red point missing, id is
        // iv_tab_red_point and the message names it.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
