/*
 * Static helpers around the main Looper. isMain compares loopers, the two check methods throw on
 * the wrong thread, and runOnUiThread queues work on a handler bound to the main looper.
 */
package cz.belremex.quiltcat.core.develop;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

/**
 * Thread checks for the developer: work that touches views must run on the main thread, slow
 * work (database, bitmaps) must not.
 */
public class DeveloperHelper {

    /**
     * Bound to the main looper when the class loads, so it can be used from any thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static boolean isMain() {
        // A thread without a Looper gets null here, so it counts as not main.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Throws IllegalStateException when called off the main thread.
     */
    public static void checkMain() {
        if (!isMain()) {
            // The message names the current thread, so the log shows where the call came from.
            throw new IllegalStateException("Must run on the main thread, not on " + Thread.currentThread().getName());
        }
    }

    /**
     * Throws IllegalStateException when called on the main thread.
     */
    public static void checkNotMain() {
        if (isMain()) {
            throw new IllegalStateException("Must not run on the main thread");
        }
    }

    /**
     * Posts the runnable to the main thread; it runs later even when called from the main thread.
     */
    public static void runOnUiThread(@NonNull Runnable runnable) {
        // The runnable only runs when the main thread gets to it in its queue; this method returns
        // right away.
        mainHandler.post(runnable);
    }
}
