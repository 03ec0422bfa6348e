/*
 * Adds nothing to BaseDialog but the constructor that takes the host activity.
 */
package app.lifecycle;

import android.app.Activity;

import app.dialog.BaseDialog;

/**
 * A dialog that hosts a presenter (see ActivityPresenter); it is built like every BaseDialog.
 */
public abstract class BaseActivityPresenter extends BaseDialog {

    public BaseActivityPresenter(Activity activity) {
        super(activity);
    }
}
