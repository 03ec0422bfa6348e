/*
 * Implemented by ViewAttacher; callers pass the view that should become visible.
 */
package app.widget;

import android.view.View;

/**
 * Shows a state view in place of a page's own view.
 */
public interface ViewAttachable {
    void attach(View view);
}
