/*
 * Single shared click handler that ends the process with status 0.
 */
package app.ui.action;

import android.view.View;

public final class ExitClickListener implements View.OnClickListener {

    public static final ExitClickListener instance = new ExitClickListener();

    @Override
    public final void onClick(View view) {
        System.exit(0);
    }

}
