/*
 * Fragment-side receiver that creates its presenter in onCreate, releases it in onDestroy, and
 * forwards holders to a weakly held view.
 */
package app.presenter;

import android.os.Bundle;

import java.lang.ref.WeakReference;

import app.contract.Receiver;
import app.contract.Result;
import app.contract.ModuleView;
import app.contract.Holder;
import app.presenter.Presenter;
import app.lifecycle.BaseFragmentPresenter;

/**
 * Fragment的Presenter, 弱引用view实现, 在onCreate时创建presenter, 在onDestroy时释放presenter
 * @param <L> Presenter接口类型
 */
public abstract class FragmentPresenter<L extends Presenter> extends BaseFragmentPresenter implements Receiver {

    public L presenter;

    public WeakReference<ModuleView> view = null;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate; a null from createPresenter is allowed, and then nothing is
        // created or released.
        this.presenter = createPresenter();
        if (this.presenter != null) {
            this.presenter.create();
        }
    }

    public abstract L createPresenter();

    /**
     * Results are ignored unless a subclass overrides this.
     */
    @Override
    public void onResult(Result<?> result) {

    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.release();
        }
        super.onDestroy();
    }

    @Override
    public final void attachView(ModuleView view) {
        this.view = new WeakReference<ModuleView>(view);
    }

    public final void sendToView(Holder<?> holder) {
        // Holders are dropped silently before attachView or after the view has been collected.
        if (view != null) {
            ModuleView v = view.get();
            if (v != null) {
                v.render(holder);
            }
        }
    }
}
