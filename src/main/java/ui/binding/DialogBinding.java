/*
 * Holds a ViewGroup root, two plain Views and an untyped data object; callers must cast data back
 * to whatever type they passed in.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;

public final class DialogBinding {
    public final ViewGroup root;
    public final View view;
    public final View view2;
    public final Object data;

    public DialogBinding(ViewGroup viewGroup, View view, View view2, Object data) {
        this.root = viewGroup;
        this.view = view;
        this.view2 = view2;
        this.data = data;
    }
}
