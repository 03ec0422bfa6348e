/*
 * Turns a kind flag and two factory methods into the Module getters. Each list getter calls its
 * factory once per call and returns a one-element list, or null when the factory returns null.
 * getView builds a new ViewImpl each time. Among the getters, only getListener gives kind a
 * different result.
 */
package app.loader;

import java.util.ArrayList;
import java.util.List;

import app.contract.Listener;
import app.contract.Module;
import app.contract.Receiver;
import app.contract.Subscriber;
import app.contract.ModuleView;
import app.module.ListenerImpl;
import app.module.ViewImpl;

public abstract class Loader extends Module {
    /**
     * 0 selects ListenerImpl(2); any other value selects ListenerImpl(1).
     */
    public final int kind;

    public Loader(int kind) {
        this.kind = kind;
    }

    @Override
    public final List getSubscribers() {
        switch (kind) {
            case 0:
                final Subscriber s0 = createSubscriber();
                List l0 = null;
                if (s0 != null) {
                    l0 = new ArrayList(1);
                    l0.add(s0);
                }
                return l0;
            default:
                final Subscriber s1 = createSubscriber();
                List l1 = null;
                if (s1 != null) {
                    l1 = new ArrayList(1);
                    l1.add(s1);
                }
                return l1;
        }
    }

    @Override
    public final ModuleView getView() {
        switch (kind) {
            case 0:
                return new ViewImpl();
            default:
                return new ViewImpl();
        }
    }

    @Override
    public final List getReceivers() {
        switch (kind) {
            case 0:
                final Receiver r0 = createReceiver();
                // Null rather than an empty list when createReceiver returns null, as the weak
                // loaders in ModuleBinding do once their receiver is collected or cleared.
                List l0 = null;
                if (r0 != null) {
                    l0 = new ArrayList(1);
                    l0.add(r0);
                }
                return l0;
            default:
                final Receiver r1 = createReceiver();
                List l1 = null;
                if (r1 != null) {
                    l1 = new ArrayList<>(1);
                    l1.add(r1);
                }
                return l1;
        }
    }

    /**
     * Called anew on each getSubscribers call; the result is not cached here.
     */
    public abstract Subscriber createSubscriber();
    public abstract Receiver createReceiver();

    @Override
    public final Listener getListener() {
        switch (kind) {
            case 0:
                return new ListenerImpl(2);
            default:
                return new ListenerImpl(1);
        }
    }
}
