/*
 * Keeps a window-manager view vertically aligned with an anchor view while its view tree scrolls.
 * On each scroll change it reads the anchor's on-screen rectangle, computes a new y from the
 * gravity and offset, and pushes the shared layout params to the WindowManager.
 */
package app.injection;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

public final class PopupPositionListener implements ViewTreeObserver.OnScrollChangedListener {
    public final View view;
    public final ViewHost container;
    public final String gravity;
    public final WindowManager.LayoutParams layoutParams;
    public final int offset;
    public final WindowManager windowManager;

    @Override
    public final void onScrollChanged() {
        View view = this.view;
        ViewHost viewHost = this.container;
        String str = this.gravity;
        WindowManager.LayoutParams layoutParams = this.layoutParams;
        int i = this.offset;
        WindowManager windowManager = this.windowManager;
        Rect rect = new Rect();
        // The update happens only while the anchor is visible on screen and the container view
        // still has a window token.
        if (view.getGlobalVisibleRect(rect) && viewHost.getView().getWindowToken() != null) {
            // Gravity "1" and "2" both use the anchor's bottom, and any other value uses its top.
            // For example, bottom 800 with offset 20 gives y = 780.
            if ("1".equals(str)) {
                layoutParams.y = rect.bottom - i;
            } else if ("2".equals(str)) {
                layoutParams.y = rect.bottom - i;
            } else {
                layoutParams.y = rect.top - i;
            }
            // The layoutParams object is changed in place, so the caller's reference also holds
            // the new y.
            windowManager.updateViewLayout(viewHost.getView(), layoutParams);
        }
    }

    public PopupPositionListener(View view, ViewHost viewHost, String str, WindowManager.LayoutParams layoutParams, int i, WindowManager windowManager) {
        this.view = view;
        this.container = viewHost;
        this.gravity = str;
        this.layoutParams = layoutParams;
        this.offset = i;
        this.windowManager = windowManager;
    }
}
