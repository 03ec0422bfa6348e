/*
 * Checks six children under the view in a fixed order and throws on the first missing one; only
 * three references survive into the binding.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ViewBindingUtils;

import com.qualera.market.R;
import com.qualera.market.common.widget.button.AlphaButton;
import com.qualera.market.common.widget.button.AlphaImageView;

/**
 * Keeps the bar itself, its back button and its title; bind still requires the other children to
 * exist.
 */
public final class TitleBarBinding {
    public final View titleBarView;
    public final ImageView backButton;
    public final TextView titleText;

    public TitleBarBinding(View titleBarView, ImageView backButton, TextView titleText) {
        this.titleBarView = titleBarView;
        this.backButton = backButton;
        this.titleText = titleText;
    }

    // Looks up every required child view and reports the first one that is missing.
    public static TitleBarBinding bind(View view) {
        // id is updated before each lookup so the exception names the first view that is missing.
        int id = R.id.btnNotifyAll;
        // This first lookup is also the first kept reference, stored as backButton.
        AlphaImageView backButton = ViewBindingUtils.findChildViewById(view, R.id.btnNotifyAll);
        if (backButton != null) {
            id = R.id.btnRefreshResale;
            // Looked up only to prove it exists; like the next three, it is not stored.
            if (ViewBindingUtils.findChildViewById(view, R.id.btnRefreshResale) != null) {
                id = R.id.btnReleaseAll;
                // For example, if btnReleaseAll is missing, id already holds R.id.btnReleaseAll,
                // so the exception names it and btnRemoveAlRelease is never looked up.
                if ((AlphaImageView) ViewBindingUtils.findChildViewById(view, R.id.btnReleaseAll) != null) {
                    id = R.id.btnRemoveAlRelease;
                    if ((AlphaButton) ViewBindingUtils.findChildViewById(view, R.id.btnRemoveAlRelease) != null) {
                        id = R.id.btnRemoveAlReleased;
                        // Unlike TabItemBinding, the root cast comes after these five lookups, so
                        // a missing child is reported before a wrong root type.
                        if ((FrameLayout) ViewBindingUtils.findChildViewById(view, R.id.btnRemoveAlReleased) != null) {
                            // The root must be a ConstraintLayout; any other type throws
                            // ClassCastException here, before debugPanel is checked.
                            ConstraintLayout rootLayout = (ConstraintLayout) view;
                            id = R.id.debugPanel;
                            // debugPanel is checked last; the root, this view and the btnNotifyAll
                            // view make up the binding.
                            TextView titleText = ViewBindingUtils.findChildViewById(view, R.id.debugPanel);
                            if (titleText != null) {
                                return new TitleBarBinding(rootLayout, backButton, titleText);
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; the message carries the resource name of that id.
        String str = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
