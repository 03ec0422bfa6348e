/*
 * Maps each throwable, held through a WeakThrowableKey, to its list of suppressed throwables. Keys
 * whose referent has been collected are queued and purged at the start of each lookup.
 */
package app.injection;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public final class ThrowableSuppressionCache {
    public final ConcurrentHashMap<WeakThrowableKey, List<Throwable>> suppressedMap = new ConcurrentHashMap<>(16, 0.75f, 10);
    public final ReferenceQueue<Throwable> referenceQueue = new ReferenceQueue<>();

    public final List<Throwable> getSuppressedExceptions(Throwable th, boolean z) {
        // Each polled reference is removed from the map as a key, dropping entries whose throwable
        // is gone.
        for (Reference poll = this.referenceQueue.poll(); poll != null; poll = this.referenceQueue.poll()) {
            this.suppressedMap.remove(poll);
        }
        // The lookup key is built without the queue, so it is never enqueued itself.
        List<Throwable> list = this.suppressedMap.get(new WeakThrowableKey(th, null));
        // When z is false this is a plain lookup that may return null; when true, a list is
        // created on demand.
        if (!z) {
            return list;
        }
        if (list != null) {
            return list;
        }
        Vector<Throwable> vector = new Vector<>(2);
        // putIfAbsent settles a race: if another thread inserted first, its list is returned and
        // this Vector is discarded.
        List<Throwable> putIfAbsent = this.suppressedMap.putIfAbsent(new WeakThrowableKey(th, this.referenceQueue), vector);
        return putIfAbsent == null ? vector : putIfAbsent;
    }
}
