/*
 * Keeps a list of receivers and posts each result to the main looper, where the list is copied and
 * every live receiver is called. Any mode other than 1 holds receivers strongly.
 */
package app.module;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.contract.Listener;
import app.contract.Receiver;
import app.contract.Result;

/**
 * Carries results to its receivers on the main thread, whichever thread delivers them. Mode 1
 * holds the receivers weakly, as a screen is; mode 2 holds them strongly.
 */
public final class ListenerImpl implements Listener {

    public final int mode;

    /**
     * Holds either WeakReference or Receiver objects, told apart at delivery; guarded by its own
     * lock.
     */
    private final List<Object> receivers = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ListenerImpl(int mode) {
        this.mode = mode;
    }

    @Override
    public void start() {
    }

    @Override
    public void register(Receiver receiver) {
        synchronized (receivers) {
            // No duplicate check: a receiver registered twice gets each result twice.
            receivers.add(mode == 1 ? new WeakReference<>(receiver) : receiver);
        }
    }

    @Override
    public void deliverResult(Result<?> result) {
        handler.post(() -> {
            List<Object> targets;
            synchronized (receivers) {
                // Copied at delivery, so a clear before a queued post runs means that result
                // reaches no one, and onResult runs outside the lock.
                targets = new ArrayList<>(receivers);
            }
            for (Object target : targets) {
                // A collected weak receiver is skipped, but its reference stays in the list.
                Receiver receiver = (Receiver) (target instanceof Reference ? ((Reference<?>) target).get() : target);
                if (receiver != null) {
                    receiver.onResult(result);
                }
            }
        });
    }

    public void clear() {
        synchronized (receivers) {
            receivers.clear();
        }
    }
}
