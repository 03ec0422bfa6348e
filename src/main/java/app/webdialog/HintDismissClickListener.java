/*
 * Keeps the dialog it was given; every click dismisses it whatever view was clicked, so one
 * listener can serve several buttons.
 */
package app.webdialog;

import android.view.View;

/**
 * Dismisses the dialog it was built with.
 */
public final class HintDismissClickListener implements View.OnClickListener {

    public final WithcoinHintDialog dialog;

    public HintDismissClickListener(WithcoinHintDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
