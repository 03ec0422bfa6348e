/*
 * Wires one receiver to a ModelPresenter and a SubscriptionHolder, and tears them down again. The
 * constructor keeps the receiver weakly and builds the module and the subscriber once. getModules
 * wraps them in loaders whose factories hand back these shared objects. release undoes the
 * subscriptions and registrations. When createModule returns null, the subscriber is paired
 * directly with the receiver instead.
 */
package app.loader;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.contract.Model;
import app.contract.Module;
import app.contract.Receiver;
import app.contract.ResultHandler;
import app.contract.Subscriber;
import app.presenter.ModelPresenter;
import app.presenter.SubscriptionHolder;
import app.event.EventBus;
import app.AppContext;

/**
 * 组合Presenter, 工具类
 */
public abstract class ModuleBinding extends ModelBinding {

    public final WeakReference<Receiver> receiverRef;

    public final ModelPresenter<?> module;

    public final SubscriptionHolder subscriber;


    public final Model getModel() {
        return module != null ? module.model : null;
    }

    public ModuleBinding(Receiver receiver) {
        // Both factories run inside this constructor, before the subclass's own field
        // initializers, so implementations cannot rely on subclass fields; createModule runs
        // first.
        receiverRef = new WeakReference<Receiver>(receiver);
        module = createModule();
        subscriber = createSubscriber();
    }

    public abstract SubscriptionHolder createSubscriber();


    /**
     * 创建Model实现类,ModelPresenter是Model的创建者并为其提供内部运行环境.
     *
     * @return ModelPresenter
     */
    public abstract ModelPresenter<?> createModule();

    @Override
    public final void release() {
        super.release();
        // Clearing the shared weak reference makes every weak loader's createReceiver return null
        // from now on, so their getReceivers give null.
        this.receiverRef.clear();
        if (this.module != null) {
            final Model model = this.module.model;
            if (model != null) {
                try {
                    // getDeclaredFields sees only fields declared on the model's own class, not
                    // inherited ones; each ResultHandler found there drops all observers, so later
                    // publishes reach no one.
                    final Field[] declaredFields = model.getClass().getDeclaredFields();
                    for (int i = 0; i < declaredFields.length; i++) {
                        final Field field = declaredFields[i];
                        field.setAccessible(true);
                        final Object obj = field.get(model);
                        if (obj instanceof ResultHandler) {
                            ((ResultHandler) obj).subscribers.clear();
                        }
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
            // The bus is unregistered, and so is the broadcast receiver when one was created; any
            // Throwable from the latter is printed and swallowed.
            EventBus.instance.unregister(module);
            if (module.receiver != null) {
                try {
                    AppContext.context.unregisterReceiver(module.receiver);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }
    }

    @Override
    public final List<Module> getModules() {
        List<Module> loaders;
        if (module != null) {
            loaders = new ArrayList<Module>(2);
            // With a module, the module subscribes for the weakly held receiver (kind 1), and the
            // subscription holder subscribes for the module acting as receiver (kind 0), which is
            // held strongly.
            loaders.add(new WeakModuleLoader(receiverRef, module));
            loaders.add(new StrongModuleLoader(module, subscriber));
        }else{
            loaders = new ArrayList<Module>(1);
            // Without a module, the subscription holder feeds the weak receiver directly.
            loaders.add(new WeakSubscriberLoader(receiverRef, subscriber));
        }
        return loaders;
    }

    @Override
    public final List<Model> getModels() {
        // A one-element list, or null rather than an empty list when there is no model.
        final Model model = this.getModel();
        if (model != null) {
            final ArrayList<Model> models = new ArrayList<Model>();
            models.add(model);
            return models;
        } else {
            return null;
        }
    }

    /**
     * Kind 1 loader that returns the holder as subscriber, and returns the receiver only while the
     * weak reference still points to it.
     */
    public final static class WeakSubscriberLoader extends Loader {
        public final WeakReference<Receiver> receiverRef;
        public final SubscriptionHolder subscriber;

        public WeakSubscriberLoader(WeakReference<Receiver> receiverRef, SubscriptionHolder subscriber) {
            super(1);
            this.receiverRef = receiverRef;
            this.subscriber = subscriber;
        }

        @Override
        public final Subscriber createSubscriber() {
            return subscriber;
        }

        @Override
        public final Receiver createReceiver() {
            return receiverRef.get();
        }
    }

    public final static class StrongModuleLoader extends Loader {
        public final ModelPresenter<?> module;
        public final SubscriptionHolder subscriber;

        public StrongModuleLoader(ModelPresenter<?> module, SubscriptionHolder subscriber) {
            super(0);
            this.module = module;
            this.subscriber = subscriber;
        }

        @Override
        public final Subscriber createSubscriber() {
            return subscriber;
        }

        @Override
        public final Receiver createReceiver() {
            return module;
        }
    }

    public final static class WeakModuleLoader extends Loader {
        public final WeakReference<Receiver> receiverRef;
        public final ModelPresenter<?> module;

        public WeakModuleLoader(WeakReference<Receiver> receiverRef, ModelPresenter<?> module) {
            super(1);
            this.receiverRef = receiverRef;
            this.module = module;
        }

        @Override
        public final Subscriber createSubscriber() {
            return module;
        }

        @Override
        public final Receiver createReceiver() {
            return receiverRef.get();
        }
    }
}
