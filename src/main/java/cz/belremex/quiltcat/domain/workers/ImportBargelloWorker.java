/*
 * WorkManager job that runs ImportBargello's fabric import in the background and maps the outcome
 * to a work result. The request carries no input data. An IOException becomes a failure result
 * through WorkerResult, while any other exception propagates out of doWork.
 */
package cz.belremex.quiltcat.domain.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import cz.belremex.quiltcat.domain.usecase.ImportBargello;
import cz.belremex.quiltcat.domain.workers.utility.WorkerResult;

import java.io.IOException;

import org.jetbrains.annotations.Contract;

public class ImportBargelloWorker extends Worker {

    public ImportBargelloWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Builds a plain request with no input data, tag or constraints.
     */
    @Nullable
    @Contract(pure = true)
    public static OneTimeWorkRequest createOneTimeWorkRequest() {
        return new OneTimeWorkRequest.Builder(ImportBargelloWorker.class)
                .build();
    }

    @NonNull
    @Override
    public Result doWork() {
        ImportBargello importBargello = new ImportBargello(getApplicationContext());
        try {
            importBargello.importFabrics();
        } catch (IOException e) {
            return WorkerResult.failure(e);
        }
        return WorkerResult.success();
    }
}
