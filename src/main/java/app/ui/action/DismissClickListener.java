/*
 * Click handler that closes its dialog; FeedbackDialog uses it when the caller sets no listener.
 */
package app.ui.action;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

    public final FeedbackDialog dialog;

    public DismissClickListener(FeedbackDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }

}
