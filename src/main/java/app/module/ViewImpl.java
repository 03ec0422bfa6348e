/*
 * Keeps subscribers in bind order and calls dispatch on each, on the caller's thread, for every
 * rendered action.
 */
package app.module;

import java.util.ArrayList;
import java.util.List;

import app.contract.Holder;
import app.contract.Subscriber;
import app.contract.ModuleView;

/**
 * Hands each action rendered into it to its subscribers.
 */
public final class ViewImpl implements ModuleView {

    private final List<Subscriber> subscribers = new ArrayList<>();

    @Override
    public void refresh() {
    }

    @Override
    public void bindSubscriber(Subscriber subscriber) {
        subscribers.add(subscriber);
    }

    @Override
    public void render(Holder<?> holder) {
        // Iterates a copy, so a subscriber may bind or clear during dispatch.
        for (Subscriber subscriber : new ArrayList<>(subscribers)) {
            subscriber.dispatch(holder);
        }
    }

    public void clear() {
        subscribers.clear();
    }
}
