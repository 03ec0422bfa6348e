/*
 * Implements Receiver so that a test can drive a presenter without an activity. open() keeps the
 * presenter and calls its create(). attachView stores the ModuleView that send() renders actions
 * into, so send() fails until a view has been attached. onResult records each result and whether
 * it arrived on the main looper. awaitResult pumps the main looper until a result of the given
 * type has arrived.
 */
package testsupport;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import app.contract.Holder;
import app.contract.Receiver;
import app.contract.Result;
import app.contract.ModuleView;
import app.presenter.Presenter;

/**
 * Stands where a screen stands in a presenter: it sends actions into the view it is given and
 * keeps the results that reach it, noting whether each came on the main thread.
 */
public final class TestScreen implements Receiver {

    public final List<Result<?>> results = new ArrayList<>();
    public boolean allOnMainThread = true;
    private ModuleView view;
    // Held as a screen holds its presenter: its wiring reaches the results only weakly.
    private Presenter presenter;

    public <P extends Presenter> P open(P presenter) {
        this.presenter = presenter;
        presenter.create();
        return presenter;
    }

    @Override
    public void onResult(Result<?> result) {
        // The &= makes a single result off the main looper turn the flag false for the rest of the
        // test.
        allOnMainThread &= Looper.myLooper() == Looper.getMainLooper();
        results.add(result);
    }

    @Override
    public void attachView(ModuleView view) {
        this.view = view;
    }

    public void send(Holder<?> action) {
        view.render(action);
    }

    @SuppressWarnings("unchecked")
    public <R extends Result<?>> R awaitResult(Class<R> type) throws InterruptedException {
        StandInServer.awaitMain(() -> results.stream().anyMatch(type::isInstance));
        // reduce keeping b gives the latest result of that type, so earlier results of the same
        // type are passed over.
        return (R) results.stream().filter(type::isInstance).reduce((a, b) -> b).get();
    }
}
