package app.invite2;

import app.contract.ResultHandler;
import app.util.ToastUtil;

/**
 * Expects a String message; any other value fails the cast.
 */
public final class ResultObserver extends ResultHandler.Observer {

    @Override
    public final void onValue(Object value) {
        ToastUtil.show((String) value);
    }
}
