/*
 * Gives view models two ways to run work: post it to the main thread's message queue, or queue it
 * on the app's single shared background thread.
 */
package cz.belremex.quiltcat.ui.base;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import cz.belremex.quiltcat.utility.ThreadUtility;

/**
 * Posts to the main looper, or hands the runnable to the app's worker threads.
 */
public class ViewModelFunctionsImpl implements ViewModelFunctions {

    /**
     * Bound to the main looper, so posted runnables run on the UI thread whichever thread posts
     * them.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void runOnMainThread(@NonNull Runnable runnable) {
        // Returns at once; the runnable runs later, even when the caller is already on the main
        // thread.
        mainHandler.post(runnable);
    }

    @Override
    public void runOnWorkerThread(@NonNull Runnable runnable) {
        ThreadUtility.runOnWorkerThread(runnable);
    }
}
