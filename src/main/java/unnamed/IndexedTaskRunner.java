/*
 * A Runnable that dispatches on the kind code given at construction, reading target and argument
 * as a different pair of types for each kind. Kind 0 runs a Callable and stores its result or
 * exception in a result holder's future. Kind 1 delivers a RolloutsState to a subscriber. Any
 * other kind hands a worker's foreground info to a SettableFuture.
 */
package unnamed;

import androidx.work.impl.utils.WorkForegroundRunnable;
import androidx.work.impl.utils.futures.SettableFuture;

import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;

import java.util.concurrent.Callable;

public final class IndexedTaskRunner implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public IndexedTaskRunner(int i, Object target, Object o) {
        this.kind = i;
        this.target = target;
        this.argument = o;
    }

    @Override
    public final void run() {
        RolloutsStateSubscriber rolloutsStateSubscriber;
        RolloutsState rolloutsState;
        // The casts depend on kind, so a target and argument pair that does not match the kind
        // fails with ClassCastException when run.
        switch (this.kind) {
            default:
                WorkForegroundRunnable workForegroundRunnable = (WorkForegroundRunnable) this.target;
                SettableFuture settableFuture = (SettableFuture) this.argument;
                // If the owning runnable's future was already cancelled, the settable future is
                // cancelled with interruption instead of being linked to the worker's foreground
                // info.
                if (!workForegroundRunnable.mFuture.isCancelled()) {
                    settableFuture.setFuture(workForegroundRunnable.mWorker.getForegroundInfoAsync());
                } else {
                    settableFuture.cancel(true);
                }
                break;
            case 1: {
                rolloutsStateSubscriber = (RolloutsStateSubscriber) this.target;
                rolloutsState = (RolloutsState) this.argument;
                rolloutsStateSubscriber.onRolloutsStateChanged(rolloutsState);
                break;
            }
            case 0: {
                Callable callable = (Callable) this.target;
                CallbackTaskFactory.ResultHolder resultHolder = (CallbackTaskFactory.ResultHolder) this.argument;
                try {
                    Object object = callable.call();
                    ((CallbackTaskFactory.ExceptionSetter) resultHolder).future.set(object);
                }
                catch (Exception exc) {
                    ((CallbackTaskFactory.ExceptionSetter) resultHolder).future.setException(exc);
                }
                break;
            }
        }
    }
}
