/*
 * wrap is the only code that changes the base's parent. It runs from the constructor and again
 * from attach while slot is still null. Once it succeeds, every later change stays inside slot,
 * and the parent is not touched again.
 */
package app.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Shows a state view in the slot of a base view. On construction the base is wrapped in a frame
 * that takes its place and layout params in the parent; attach then swaps the frame's content.
 * Wrapping at once keeps parents that remember their child, such as SwipeRefreshLayout, pointed
 * at the frame.
 */
public final class ViewAttacher implements ViewAttachable {

    private final View base;
    /**
     * Null while the base has no parent; attach wraps it then.
     */
    private FrameLayout slot;

    public ViewAttacher(View base) {
        this.base = base;
        wrap();
    }

    /**
     * Shows view instead of what the slot shows; attaching the base brings it back. Nothing
     * happens when the base has no parent to share.
     */
    @Override
    public void attach(View view) {
        if (slot == null && !wrap()) {
            return;
        }
        // Attaching the view that is already shown returns early, so nothing is removed or
        // re-added.
        if (slot.getChildCount() == 1 && slot.getChildAt(0) == view) {
            return;
        }
        // A view must leave its old parent before addView, which otherwise throws
        // IllegalStateException.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        slot.removeAllViews();
        slot.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private boolean wrap() {
        if (!(base.getParent() instanceof ViewGroup)) {
            return false;
        }
        final ViewGroup parent = (ViewGroup) base.getParent();
        // The index and layout params are captured before removal, so the frame takes the base's
        // exact position and sizing in the parent.
        final int index = parent.indexOfChild(base);
        final ViewGroup.LayoutParams params = base.getLayoutParams();
        parent.removeViewAt(index);
        slot = new FrameLayout(base.getContext());
        slot.addView(base, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        parent.addView(slot, index, params);
        return true;
    }
}
