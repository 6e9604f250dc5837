/*
 * Adapts a scheduled future to a coroutine disposable handle, where disposing the handle cancels
 * the future.
 */
package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;

import kotlinx.coroutines.DisposableHandle;

import org.jetbrains.annotations.NotNull;

public final class FutureDisposableHandle implements DisposableHandle {
    @NotNull
    public final Future<?> future;

    public FutureDisposableHandle(@NotNull ScheduledFuture future2) {
        this.future = future2;
    }

    @Override
    public final void dispose() {
        // Passing false lets a run that has already started finish; only a run that has not
        // started is prevented.
        this.future.cancel(false);
    }

    @Override
    @NotNull
    public final String toString() {
        return "DisposableFutureHandle[" + this.future + ']';
    }
}
