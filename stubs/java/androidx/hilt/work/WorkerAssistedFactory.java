/*
 * Stand-in for androidx.hilt.work.WorkerAssistedFactory of hilt-work (not served): makes one kind
 * of worker from the two values WorkManager supplies.
 */
package androidx.hilt.work;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

public interface WorkerAssistedFactory<T extends ListenableWorker> {
    @NonNull
    T create(@NonNull Context appContext, @NonNull WorkerParameters parameters);
}
