package cz.belremex.quiltcat.utility;

import androidx.annotation.NonNull;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs short background jobs (file and database work) off the main thread.
 */
public class ThreadUtility {

    private static final ExecutorService workerExecutor = Executors.newCachedThreadPool();

    public static void runOnWorkerThread(@NonNull Runnable runnable) {
        workerExecutor.execute(runnable);
    }
}
