/*
 * Builds each dialog in one fixed order inside onCreate. It removes the title, sets the subclass's
 * view as content and clears the window background. It then applies the subclass's DialogConfig
 * for cancelling, gravity and width, and calls the subclass's onDialogCreated hook last. A null
 * config leaves Dialog's own defaults in place.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Base of the app's dialogs: a subclass supplies its content view, its window config, and the
 * setup that runs once both are applied.
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Activity activity) {
        super(activity);
    }

    public abstract View createView();

    public abstract DialogConfig createConfig();

    /**
     * Runs at the end of onCreate, after createView and createConfig.
     */
    public abstract void onDialogCreated(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before the content is set, which is the only time it is allowed.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(createView());
        final DialogConfig config = createConfig();
        final Window window = getWindow();
        if (window != null) {
            // The content view draws its own background, so the frame around it stays clear.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        if (config != null) {
            setCancelable(config.cancelable);
            // One flag controls both back and touches outside, so a dialog cannot close on one and
            // not the other.
            setCanceledOnTouchOutside(config.cancelable);
            if (window != null) {
                window.setGravity(config.gravity);
                final WindowManager.LayoutParams params = window.getAttributes();
                // fullWidth takes priority over widthRatio; a ratio of 0 or less leaves the
                // window's width unchanged.
                if (config.fullWidth) {
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                } else if (config.widthRatio > 0) {
                    // For example, a 1080-pixel-wide screen and a ratio of 0.83f give 896 pixels,
                    // because the product 896.4 is truncated toward zero.
                    params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * config.widthRatio);
                }
                // The changed attributes take effect only once they are set back on the window.
                window.setAttributes(params);
            }
        }
        onDialogCreated(savedInstanceState);
    }

    /**
     * How the dialog window is shown.
     */
    public static class DialogConfig {
        /**
         * Whether back and a touch outside the dialog cancel it.
         */
        public boolean cancelable;
        /**
         * A Gravity constant for the window, for example Gravity.CENTER or Gravity.BOTTOM.
         */
        public int gravity;
        /**
         * Fraction of the screen width the dialog takes when fullWidth is off, e.g. 0.83f.
         */
        public float widthRatio;
        /**
         * Makes the dialog as wide as the screen; widthRatio is then unused.
         */
        public boolean fullWidth;
    }
}
