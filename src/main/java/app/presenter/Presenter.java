/*
 * Builds each module's parts once in create, links the view to the subscribers and the listener to
 * the receivers, and remembers the modules so release can undo it. An action rendered into a
 * module's view goes to every subscriber, and a result a subscriber sends the listener goes to
 * every receiver.
 */
package app.presenter;

import java.util.ArrayList;
import java.util.List;

import app.contract.Listener;
import app.contract.Module;
import app.contract.Receiver;
import app.contract.Subscriber;
import app.contract.ModuleView;
import app.module.ListenerImpl;
import app.module.ViewImpl;

/**
 * Wires the modules of a screen: each module's view carries an action to its subscribers, and
 * its listener carries their results back to its receivers.
 */
public abstract class Presenter {

    public final int type;

    private final List<Module> modules = new ArrayList<>();

    public Presenter(int type) {
        this.type = type;
    }

    public abstract List<Module> getModules();

    /**
     * Asks each module for its parts once, then joins them.
     */
    public void create() {
        for (Module module : getModules()) {
            ModuleView view = module.getView();
            Listener listener = module.getListener();
            List<Subscriber> subscribers = module.getSubscribers();
            List<Receiver> receivers = module.getReceivers();
            // Stored on the module so release can reach the same view and listener later.
            module.view = view;
            module.listener = listener;
            if (subscribers != null) {
                for (Subscriber subscriber : subscribers) {
                    view.bindSubscriber(subscriber);
                    // Each subscriber gets the view's actions and sends its results to this
                    // module's listener.
                    subscriber.subscribe(listener);
                }
            }
            if (receivers != null) {
                for (Receiver receiver : receivers) {
                    listener.register(receiver);
                    receiver.attachView(view);
                }
            }
            // Started only after all subscribers and receivers are wired.
            listener.start();
            modules.add(module);
        }
    }

    /**
     * Cuts every module's wiring, so no action or result passes any more.
     */
    public void release() {
        for (Module module : modules) {
            // Only ViewImpl and ListenerImpl can be emptied here; other kinds just lose the
            // module's reference.
            if (module.view instanceof ViewImpl) {
                ((ViewImpl) module.view).clear();
            }
            if (module.listener instanceof ListenerImpl) {
                ((ListenerImpl) module.listener).clear();
            }
            module.view = null;
            module.listener = null;
        }
        modules.clear();
    }
}
