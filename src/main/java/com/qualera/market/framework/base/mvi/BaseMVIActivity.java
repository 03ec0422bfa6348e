/*
 * Activity base that pairs a presenter with a weakly held view: the presenter is created and
 * started after the base onCreate has set the content, and released before the base onDestroy
 * runs. Actions passed to dispatchAction go to the attached view's render, and are dropped when no
 * view is attached or the view has been collected.
 */
package com.qualera.market.framework.base.mvi;

import android.os.Bundle;

import com.qualera.market.framework.base.BaseActivity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import app.contract.Holder;
import app.contract.Receiver;
import app.contract.ModuleView;
import app.presenter.Presenter;

public abstract class BaseMVIActivity<L extends Presenter> extends BaseActivity implements Receiver {

    public L presenter;


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final L presenter = createPresenter();
        this.presenter = presenter;
        if (presenter != null) {
            presenter.create();
        }
    }

    /**
     * May return null, in which case presenter create and release are both skipped.
     */
    public abstract L createPresenter();

    public WeakReference<ModuleView> attachedViewRef;

    @Override
    public void onDestroy() {
        final L presenter = this.presenter;
        if (presenter != null) {
            presenter.release();
        }
        super.onDestroy();
    }

    @Override
    public final void attachView(final ModuleView view) {
        this.attachedViewRef = new WeakReference<>(view);
    }

    public final void dispatchAction(final Holder<?> action) {
        final Reference<ModuleView> reference = this.attachedViewRef;
        if (reference != null) {
            final ModuleView view = reference.get();
            if (view != null) {
                view.render(action);
            }
        }
    }

}
