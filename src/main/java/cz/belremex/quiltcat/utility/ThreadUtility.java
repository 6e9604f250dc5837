/*
 * Sends background jobs to one shared single-thread executor, which is created when the class
 * loads and lives as long as the process.
 */
package cz.belremex.quiltcat.utility;

import androidx.annotation.NonNull;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs short background jobs (file and database work) off the main thread, one after another on
 * one background thread, so a job sees what the jobs before it wrote.
 */
public class ThreadUtility {

    /**
     * Never shut down; one job that blocks holds up every job queued after it.
     */
    private static final ExecutorService workerExecutor = Executors.newSingleThreadExecutor();

    public static void runOnWorkerThread(@NonNull Runnable runnable) {
        workerExecutor.execute(runnable);
    }
}
