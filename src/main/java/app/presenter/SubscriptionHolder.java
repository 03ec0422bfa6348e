/*
 * Standalone subscriber that keeps the listener weakly and forwards results to it.
 */
package app.presenter;

import java.lang.ref.WeakReference;

import app.contract.Listener;
import app.contract.Result;
import app.contract.Subscriber;

/**
 * SubscriptionHolder, 支持订阅功能, 用于单独订阅数据
 */
public abstract class SubscriptionHolder implements Subscriber {
    public WeakReference<Listener> listener = null;

    /**
     * Results are dropped without notice before subscribe or once the listener has been collected;
     * calling subscribe again replaces the reference.
     */
    public final void notifyResult(Result<?> result) {
        if (listener != null) {
            Listener l = listener.get();
            if (l != null) {
                l.deliverResult(result);
            }
        }
    }

    @Override
    public final void subscribe(Listener listener) {
        this.listener = new WeakReference<Listener>(listener);
    }
}
