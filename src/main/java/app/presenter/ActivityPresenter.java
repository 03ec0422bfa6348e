/*
 * Activity-side receiver that keeps its view weakly and releases its presenter when the activity
 * stops.
 */
package app.presenter;

import android.app.Activity;

import java.lang.ref.WeakReference;

import app.contract.Receiver;
import app.contract.ModuleView;
import app.presenter.Presenter;
import app.lifecycle.BaseActivityPresenter;

/**
 * Activity的Presenter, 弱引用view实现, 在onStop时释放presenter
 * @param <L> Presenter接口类型
 */
public abstract class ActivityPresenter<L extends Presenter> extends BaseActivityPresenter implements Receiver {

    /**
     * Not created here; subclasses assign it. onStop calls release on it each time while it is
     * non-null, without clearing the field.
     */
    public L presenter;

    public WeakReference<ModuleView> view;

    public ActivityPresenter(Activity activity) {
        super(activity);
    }

    @Override
    public final void attachView(ModuleView view) {
        this.view = new WeakReference<ModuleView>(view);
    }

    @Override
    public final void onStop() {
        if (presenter != null) {
            presenter.release();
        }
        super.onStop();
    }
}
