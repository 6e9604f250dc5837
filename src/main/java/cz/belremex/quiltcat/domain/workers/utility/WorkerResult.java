/*
 * Wraps WorkManager's success and failure results with Timber logging, and on failure packs the
 * throwable into output data.
 */
package cz.belremex.quiltcat.domain.workers.utility;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ListenableWorker;

import org.jetbrains.annotations.Contract;

import timber.log.Timber;

public class WorkerResult {

    @Contract(pure = true, value = " -> new")
    @NonNull
    public static ListenableWorker.Result success() {
        Timber.d("worker success");
        return ListenableWorker.Result.success();
    }

    @NonNull
    public static ListenableWorker.Result failure(@NonNull Throwable throwable) {
        Timber.e(throwable, "worker failure");
        // Output keys are exception for the class name, message for getMessage (which may be null)
        // and string for toString, so readers of the result can see why the work failed.
        return ListenableWorker.Result.failure(
                new Data.Builder()
                        .putString("exception", throwable.getClass().getName())
                        .putString("message", throwable.getMessage())
                        .putString("string", throwable.toString())
                        .build()
        );
    }
}
