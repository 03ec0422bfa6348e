/*
 * Forwards notifyObserver to every registered listener, so the set can stand in as one
 * ObserverCallback.
 */
package app.injection;

import java.util.Set;

public final class ObserverSet extends ListenerSet<ObserverCallback> implements ObserverCallback {
    public ObserverSet(Set<ListenerEntry<ObserverCallback>> set) {
        super(set);
    }

    @Override
    public final void notifyObserver() {
        forEachListener(androidx.lifecycle.u5e2_2.י);
    }
}
