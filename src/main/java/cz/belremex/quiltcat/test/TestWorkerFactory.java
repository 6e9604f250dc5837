/*
 * Builds WorkManager workers by comparing the requested class name with the two worker classes it
 * knows and constructing the matching one from the given context and parameters. Any other name
 * throws IllegalArgumentException instead of returning null, so WorkManager gets no chance to fall
 * back to its default factory.
 */
package cz.belremex.quiltcat.test;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import cz.belremex.quiltcat.data.database.AppDatabase;
import cz.belremex.quiltcat.domain.workers.CreateAllPatternImagesWorker;
import cz.belremex.quiltcat.domain.workers.UpdateDataSubscriptionWorker;

import org.jetbrains.annotations.TestOnly;

@TestOnly
public class TestWorkerFactory extends WorkerFactory {

    @NonNull
    @Override
    public ListenableWorker createWorker(@NonNull Context appContext,
                                         @NonNull String workerClassName,
                                         @NonNull WorkerParameters workerParameters) {
        ListenableWorker worker;
        // Names are compared exactly against Class.getName, the fully qualified binary name, so a
        // subclass does not match.
        if (workerClassName.equals(CreateAllPatternImagesWorker.class.getName())) {
            worker = new CreateAllPatternImagesWorker(appContext, workerParameters);
        } else if (workerClassName.equals(UpdateDataSubscriptionWorker.class.getName())) {
            worker = new UpdateDataSubscriptionWorker(appContext, workerParameters);
        } else {
            throw new IllegalArgumentException("Unknown worker class: " + workerClassName);
        }
        return worker;
    }

    public TestWorkerFactory(@NonNull AppDatabase database) {
    }

}
