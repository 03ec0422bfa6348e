/*
 * Observer that shows each value it receives as a toast, casting it to String.
 */
package app.invite2;

import app.contract.ResultHandler;
import app.toast.ToastHelper;

public final class ResultObserver extends ResultHandler.Observer {

    @Override
    public final void deliver(Object value) {
        ToastHelper.show((String) value);
    }
}
