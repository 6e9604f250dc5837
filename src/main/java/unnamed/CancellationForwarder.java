/*
 * Runnable that checks whether the held future was cancelled and, if it was, cancels the held
 * CancellationSignal.
 */
package unnamed;

import android.os.CancellationSignal;

import androidx.concurrent.futures.ResolvableFuture;
import androidx.sqlite.db.SupportSQLiteCompat;

import com.google.common.util.concurrent.ListenableFuture;

public final class CancellationForwarder implements Runnable {

    public final ListenableFuture future;
    public final CancellationSignal signal;

    public CancellationForwarder(ResolvableFuture future, CancellationSignal signal) {
        this.future = future;
        this.signal = signal;
    }

    @Override
    public final void run() {
        // If the future is not cancelled when run is called, nothing happens, so this must run
        // after the future has completed.
        if (this.future.isCancelled()) {
            SupportSQLiteCompat.Api16Impl.cancel(this.signal);
        }
    }
}
