/*
 * Child lookup for the hand-written bindings, which throw when it returns null.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;

/**
 * Lookups for the view-binding classes.
 */
public final class ViewBindingUtils {

    /**
     * Finds the view with the given id among the root's children and their subtrees, never the
     * root itself; null when there is none.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View root, int id) {
        // A plain View has no children, so nothing can match.
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0, count = group.getChildCount(); i < count; i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return (T) view;
            }
        }
        return null;
    }
}
