/*
 * Click listener that closes the RewardDialog it was given; RewardDialog puts one on its confirm
 * button.
 */
package app.earn.master;

import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {

    public final RewardDialog dialog;

    public DialogDismissListener(RewardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
