/*
 * Click listener that closes the given invitation dialog; InvitationDialog attaches it to its
 * close icon.
 */
package app.invite2;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

    public final InvitationDialog dialog;

    public DismissClickListener(InvitationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
