/*
 * Status-bar helpers that OR flags into the decor view's system UI visibility, keeping any flags
 * already set. getStatusBarHeight reads the platform's status_bar_height dimension.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

/**
 * Status-bar looks: content drawn under a transparent bar, dark bar icons, the bar's height.
 */
public final class ImmersiveUtil {

    /**
     * Lays the content out under a transparent status bar.
     */
    public static void setImmersive(Activity activity) {
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        // LAYOUT_FULLSCREEN draws content behind the bar and LAYOUT_STABLE keeps insets steady, so
        // top content may need padding of getStatusBarHeight.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Dark status-bar icons, for a light background.
     */
    public static void setLightStatusBar(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // No flag is cleared here, so the dark icons stay until some other code removes the flag.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // When the platform has no such dimension, the id is 0 and the height returned is 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
