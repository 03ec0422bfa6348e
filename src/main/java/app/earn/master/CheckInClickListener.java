/*
 * Sends one check-in record to the sign-in fragment per click. It sets the fragment's inProgress
 * flag before sending, and ignores clicks while that flag stays true.
 */
package app.earn.master;

import android.view.View;

import app.model3.TypedRecord;

public final class CheckInClickListener implements View.OnClickListener {

    public final SignInFragment fragment;

    @Override
    public final void onClick(View v) {
        if (!fragment.inProgress) {
            fragment.inProgress = true;
            fragment.sendToView(new TypedRecord.CheckInRecord());
        }
    }

    public CheckInClickListener(SignInFragment fragment) {
        this.fragment = fragment;
    }
}
