/*
 * Base for objects that own a Model and act both as subscriber and as receiver for a module. The
 * constructor builds an intent filter from its action list, registers a ModelReceiver with the app
 * context only when that list is non-empty, then creates the model. The view and listener arrive
 * later through attachView and subscribe, and both are held weakly. dispatchToView renders through
 * the view while it is alive.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.qualera.market.framework.base.BaseBroadcastReceiver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.contract.Holder;
import app.contract.Listener;
import app.contract.Model;
import app.contract.Receiver;
import app.contract.Subscriber;
import app.contract.ModuleView;
import app.AppContext;
import app.event.EventBus;

/**
 * ModelPresenter是Model实现类, 其子类是Model的创建者并为其提供内部上下文
 */
public abstract class ModelPresenter<M extends Model> implements Subscriber, Receiver, EventBus.DataChangeListener {

    public final M model;

    public WeakReference<ModuleView> view;

    public WeakReference<Listener> listener;

    /**
     * Stays null unless registration was attempted; ModuleBinding.release unregisters it when
     * non-null.
     */
    public ModelReceiver receiver;

    public ModelPresenter() {
        final ArrayList<String> actionList = new ArrayList<String>();
        if (actionList.size() > 0) {
            final IntentFilter filter = new IntentFilter();
            for (String action : actionList) {
                filter.addAction(action);
            }
            receiver = new ModelReceiver(this);
            try {
                AppContext.context.registerReceiver(receiver, filter);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        // createModel runs from this constructor, before subclass field initializers, and its
        // result becomes the final model.
        model = createModel();
    }

    public abstract M createModel();

    @Override
    public void onEvent(String eventName, Object... args) {
        // Do nothing
    }

    @Override
    public final void attachView(ModuleView view) {
        this.view = new WeakReference<ModuleView>(view);
    }

    @Override
    public final void subscribe(Listener listener) {
        this.listener = new WeakReference<Listener>(listener);
    }


    public final void dispatchToView(Holder<?> holder) {
        if (view != null) {
            ModuleView v = view.get();
            if (v != null) {
                v.render(holder);
            }
        }
    }

    public final static class ModelReceiver extends BaseBroadcastReceiver {

        /**
         * Weak, so a registered receiver does not keep the presenter alive.
         */
        public final WeakReference<ModelPresenter<?>> presenter;

        public ModelReceiver(ModelPresenter<?> presenter) {
            this.presenter = new WeakReference<ModelPresenter<?>>(presenter);
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
        }
    }
}
