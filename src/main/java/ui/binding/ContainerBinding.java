package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ViewBindingUtils;

import com.qualera.market.R;
import com.qualera.market.common.widget.button.AlphaButton;
import com.qualera.market.common.widget.button.AlphaImageView;

/**
 * Keeps only the two views callers use; bind still requires the other children to exist.
 */
public final class ContainerBinding {
    public final View btnRefreshResale;
    public final FrameLayout btnRemoveAlReleased;

    public ContainerBinding(View btnRefreshResale, FrameLayout btnRemoveAlReleased) {
        this.btnRefreshResale = btnRefreshResale;
        this.btnRemoveAlReleased = btnRemoveAlReleased;
    }

    // Looks up every required child view and reports the first one that is missing.
    public static ContainerBinding bind(View view) {
        // id is updated before each lookup so the exception names the first view that is missing.
        int id = R.id.btnNotifyAll;
        if ((AlphaImageView) ViewBindingUtils.findChildViewById(view, R.id.btnNotifyAll) != null) {
            id = R.id.btnRefreshResale;
            View btnRefreshResale = ViewBindingUtils.findChildViewById(view, R.id.btnRefreshResale);
            if (btnRefreshResale != null) {
                id = R.id.btnReleaseAll;
                if ((AlphaImageView) ViewBindingUtils.findChildViewById(view, R.id.btnReleaseAll) != null) {
                    id = R.id.btnRemoveAlRelease;
                    if ((AlphaButton) ViewBindingUtils.findChildViewById(view, R.id.btnRemoveAlRelease) != null) {
                        id = R.id.btnRemoveAlReleased;
                        FrameLayout btnRemoveAlReleased = (FrameLayout) ViewBindingUtils.findChildViewById(view, R.id.btnRemoveAlReleased);
                        if (btnRemoveAlReleased != null) {
                            // The root must be a ConstraintLayout; any other type throws
                            // ClassCastException here, before debugPanel is checked.
                            ConstraintLayout rootLayout = (ConstraintLayout) view;
                            id = R.id.debugPanel;
                            if ((TextView) ViewBindingUtils.findChildViewById(view, R.id.debugPanel) != null) {
                                return new ContainerBinding(btnRefreshResale, btnRemoveAlReleased);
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
