/*
 * Fans one notifyEvent call out to every registered listener, so the set itself acts as an
 * EventCallback.
 */
package app.injection;

import java.util.Set;

public final class EventObserverSet extends ListenerSet<EventCallback> implements EventCallback {
    public EventObserverSet(Set<ListenerEntry<EventCallback>> set) {
        super(set);
    }

    @Override
    public final void notifyEvent() {
        forEachListener(EventNotifier.INSTANCE);
    }
}
