/*
 * Binds a RelativeLayout row from a root view, checking that five children exist and keeping three
 * of them alongside the root.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.binding.ViewBindingUtils;

import com.qualera.market.R;

public final class ReplyItemBinding {
    public final RelativeLayout root;
    public final ImageView image;
    public final TextView subtitleText;
    public final TextView titleText;

    public ReplyItemBinding(RelativeLayout relativeLayout, ImageView image, TextView subtitleText, TextView titleText) {
        this.root = relativeLayout;
        this.image = image;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    // Looks up every required child view and reports the first one that is missing.
    public static ReplyItemBinding bind(View view) {
        // The cast comes before any lookup, so a root of another type throws ClassCastException
        // before any missing-view check runs.
        RelativeLayout root = (RelativeLayout) view;
        int id = R.id.ivThumb;
        ImageView imageView = ViewBindingUtils.findChildViewById(view, R.id.ivThumb);
        if (imageView != null) {
            id = R.id.description;
            // The description and view children are only checked for presence; neither is kept in
            // a field.
            if ((TextView) ViewBindingUtils.findChildViewById(view, R.id.description) != null) {
                id = R.id.view;
                if ((TextView) ViewBindingUtils.findChildViewById(view, R.id.view) != null) {
                    id = R.id.viewLight;
                    TextView lightText = ViewBindingUtils.findChildViewById(view, R.id.viewLight);
                    if (lightText != null) {
                        id = R.id.tvStatus;
                        TextView statusText = ViewBindingUtils.findChildViewById(view, R.id.tvStatus);
                        if (statusText != null) {
                            // viewLight fills subtitleText and tvStatus fills titleText, following
                            // constructor order rather than the IDs' names.
                            return new ReplyItemBinding(root, imageView, lightText, statusText);
                        }
                    }
                }
            }
        }
        // id holds the last lookup tried, so the message names the first missing child. For
        // example, it names viewLight when ivThumb, description and view all resolve.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
