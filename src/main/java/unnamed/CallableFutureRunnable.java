package unnamed;

import androidx.concurrent.futures.ResolvableFuture;

import java.util.concurrent.Callable;

/**
 * Runs a {@link Callable} and completes a {@link ResolvableFuture} with its result, or with the
 * thrown failure.
 */
public final class CallableFutureRunnable implements Runnable {

    public final Callable callable;
    public final ResolvableFuture future;

    /**
     * Creates a new {@code CallableFutureRunnable} which will invoke the given callable and propagate
     * results to the given future.
     */
    public CallableFutureRunnable(Callable callable, ResolvableFuture future) {
        this.callable = callable;
        this.future = future;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void run() {
        try {
            // If the future is already done or cancelled, set returns false and the result is
            // dropped.
            this.future.set(this.callable.call());
        } catch (final Throwable e) {
            this.future.setException(e);
        }
    }
}
