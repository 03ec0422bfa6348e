/*
 * Keeps, per target name, a list of weakly held listeners and delivers each post to them on the
 * main thread. register adds a listener under one or more targets, and post queues a delivery on
 * the main looper. The listener set is read only when that delivery runs. All access to the shared
 * map is under its own lock, and listeners are called outside it.
 */
package app.event;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Events by target name. Listeners are held weakly and are called on the main thread, whichever
 * thread posts.
 */
public final class EventBus {

    public interface DataChangeListener {
        void onEvent(String target, Object... args);
    }

    /**
     * The single bus; the static register and post work on it, and unregister is called on it.
     */
    public static final EventBus instance = new EventBus();

    /**
     * A listener reachable only from here can be collected and then gets nothing, so a caller must
     * keep its own strong reference.
     */
    private final Map<String, List<WeakReference<DataChangeListener>>> listeners = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static void register(DataChangeListener listener, String... targets) {
        synchronized (instance.listeners) {
            for (String target : targets) {
                List<WeakReference<DataChangeListener>> list = instance.listeners.get(target);
                if (list == null) {
                    list = new ArrayList<>();
                    instance.listeners.put(target, list);
                }
                // Duplicates are matched by identity, so registering the same listener twice for a
                // target still calls it once per post.
                if (indexOf(list, listener) < 0) {
                    list.add(new WeakReference<>(listener));
                }
            }
        }
    }

    public static void post(String target, Object... args) {
        // Listeners are looked up at delivery, so one unregistered meanwhile gets nothing.
        instance.handler.post(() -> {
            final List<DataChangeListener> receivers = new ArrayList<>();
            synchronized (instance.listeners) {
                List<WeakReference<DataChangeListener>> list = instance.listeners.get(target);
                if (list != null) {
                    // Entries whose listener was collected are removed here, during delivery; a
                    // target's list stays in the map even when empty.
                    for (Iterator<WeakReference<DataChangeListener>> it = list.iterator(); it.hasNext(); ) {
                        DataChangeListener listener = it.next().get();
                        if (listener == null) {
                            it.remove();
                        } else {
                            receivers.add(listener);
                        }
                    }
                }
            }
            // Called after the lock is released, so a listener may register or unregister during
            // onEvent.
            for (DataChangeListener listener : receivers) {
                listener.onEvent(target, args);
            }
        });
    }

    public void unregister(DataChangeListener listener) {
        synchronized (listeners) {
            for (List<WeakReference<DataChangeListener>> list : listeners.values()) {
                // register keeps at most one entry per listener in a list, so removing the first
                // match clears it from that target.
                int index = indexOf(list, listener);
                if (index >= 0) {
                    list.remove(index);
                }
            }
        }
    }

    private static int indexOf(List<WeakReference<DataChangeListener>> list, DataChangeListener listener) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).get() == listener) {
                return i;
            }
        }
        return -1;
    }
}
