package cz.belremex.quiltcat.ui.base;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

/**
 * ViewModel that provides threading functions.
 */
public abstract class BaseViewModel extends ViewModel implements ViewModelFunctions {

    /**
     * Static, so every view model of this type shares one helper; calls from any thread go through
     * it.
     */
    public static final ViewModelFunctionsImpl functions = new ViewModelFunctionsImpl();

    /**
     * Run this task on main thread from any thread.
     */
    @Override
    public void runOnMainThread(@NonNull Runnable runnable) {
        functions.runOnMainThread(runnable);
    }

    /**
     * Run this task on the worker thread from any thread.
     */
    @Override
    public void runOnWorkerThread(@NonNull Runnable runnable) {
        functions.runOnWorkerThread(runnable);
    }
}
