/*
 * Static helpers that create, chain and read ObservableFuture values. Each derived future
 * (catching, transform, transformAsync, withTimeout) wraps its input and then registers itself as
 * the input's listener, so it runs once the input completes. Readers either require the future to
 * be done already or wait through FutureHelper.getUninterruptibly, turning failures into unchecked
 * exceptions.
 */
package app.injection;

import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

import concurrent.ActionDispatcher;

public final class FutureUtils extends androidx.appcompat.widget.u5d7_2 {
    public static <V> ObservableFuture<V> immediateFailedFuture(Throwable th) {
        // A null cause is rejected at once instead of creating a failed future.
        Objects.requireNonNull(th);
        return new ImmediateFuture.Failed<>(th);
    }

    public static <V> V getDone(Future<V> future) throws ExecutionException {
        // This never waits: a future that is not yet done raises IllegalStateException instead of
        // blocking.
        if (future.isDone()) {
            return (V) FutureHelper.getUninterruptibly(future);
        }
        throw new IllegalStateException(MessageFormatter.format("Future was expected to be done: %s", future));
    }

    public static <O> ObservableFuture<O> submit(AsyncProducer<O> producer, Executor executor) {
        // The ProducerTask is both the Runnable handed to the executor and the future returned to
        // the caller.
        ProducerTask task = new ProducerTask<>(producer);
        executor.execute(task);
        return task;
    }

    public static <V> ObservableFuture<V> withTimeout(ObservableFuture<V> future, long timeout, TimeUnit timeUnit, ScheduledExecutorService scheduledExecutorService) {
        if (future.isDone()) {
            return future;
        }
        // The same trigger is scheduled for the delay and also registered on the input, so it
        // fires both when time runs out and when the input completes. The wrapper keeps the
        // scheduled task in timeoutTask.
        TimeoutFutureWrapper timeoutFuture = new TimeoutFutureWrapper<>(future);
        TimeoutTrigger trigger = new TimeoutTrigger<>(timeoutFuture);
        timeoutFuture.timeoutTask = scheduledExecutorService.schedule(trigger, timeout, timeUnit);
        future.addListener(trigger, SameThreadExecutor.INSTANCE);
        return timeoutFuture;
    }

    public static <V> void addCallback(ObservableFuture<V> future, ResultCallback<? super V> callback, Executor executor) {
        Objects.requireNonNull(callback);
        // The callback must be non-null before the listener is attached.
        future.addListener(new CallbackRunnable(future, callback, 2, null), executor);
    }

    public static <V> ObservableFuture<V> immediateFuture(@NullableDecl V v) {
        if (v == null) {
            // Null values share the single NULL_FUTURE instead of allocating a new one.
            return ImmediateFuture.NULL_FUTURE;
        }
        return new ImmediateFuture<>(v);
    }

    public static <V> V getUnchecked(Future<V> future) {
        Objects.requireNonNull(future);
        try {
            return (V) FutureHelper.getUninterruptibly(future);
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            // An Error cause is rethrown wrapped in FutureError, and any other cause is wrapped in
            // UncheckedFutureException.
            if (cause instanceof Error) {
                throw new FutureError((Error) cause);
            }
            throw new UncheckedFutureException(cause);
        }
    }

    public static <V, X extends Throwable> ObservableFuture<V> catching(ObservableFuture<? extends V> future, Class<X> cls, AsyncTransform<? super X, ? extends V> fallback, Executor executor) {
        int i = AbstractCatchingFuture.initToken;
        CatchingFuture catchingFuture = new CatchingFuture<>(future, cls, fallback);
        // The listener runs on the caller's executor, which ActionDispatcher.wrapExecutor wraps
        // together with the derived future.
        future.addListener(catchingFuture, ActionDispatcher.wrapExecutor(executor, catchingFuture));
        return catchingFuture;
    }

    public static <I, O> ObservableFuture<O> transform(ObservableFuture<I> future, Mapper<? super I, ? extends O> mapper, Executor executor) {
        int i = AbstractTransformFuture.initToken;
        // Only the mapper is null-checked here, before the listener is attached.
        Objects.requireNonNull(mapper);
        TransformFuture transformFuture = new TransformFuture<>(future, mapper);
        future.addListener(transformFuture, ActionDispatcher.wrapExecutor(executor, transformFuture));
        return transformFuture;
    }

    public static <I, O> ObservableFuture<O> transformAsync(ObservableFuture<I> future, AsyncTransform<? super I, ? extends O> transform, Executor executor) {
        int i = AbstractTransformFuture.initToken;
        // Unlike transform, this variant null-checks the executor, not the function.
        Objects.requireNonNull(executor);
        AsyncTransformFuture transformFuture = new AsyncTransformFuture<>(future, transform);
        future.addListener(transformFuture, ActionDispatcher.wrapExecutor(executor, transformFuture));
        return transformFuture;
    }

    public static <V> FutureCombiner<V> allAsList(Iterable<? extends ObservableFuture<? extends V>> iterable) {
        return new FutureCombiner<>(true, ImmutableSequence.copyOf(iterable), null);
    }
}
