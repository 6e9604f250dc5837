/*
 * Injectable first-run step whose constructor ignores its Context and whose worker-thread run
 * method does nothing.
 */
package cz.belremex.quiltcat.domain.usecase;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import javax.inject.Inject;

public class OnApplicationFirstRun {
    @Inject
    public OnApplicationFirstRun(@NonNull Context context) {
    }

    @WorkerThread
    public void run() {
    }
}
