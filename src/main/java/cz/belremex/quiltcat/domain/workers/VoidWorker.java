/*
 * Minimal WorkManager job with no inputs or dependencies: doWork logs the worker's simple class
 * name at info level and always reports success.
 */
package cz.belremex.quiltcat.domain.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import timber.log.Timber;

public class VoidWorker extends Worker {

    public VoidWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        Timber.i("Worker %s", getClass().getSimpleName());
        return Result.success();
    }
}
