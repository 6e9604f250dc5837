package cz.belremex.quiltcat.ui.base;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

/**
 * These functions should be always available on the ViewModel (or on the Presenter) because they are common for all ViewModels (or Presenters).
 */
public interface ViewModelFunctions {

    /**
     * Callers may be on any thread; the runnable runs on the thread the method names.
     */
    @AnyThread
    void runOnMainThread(@NonNull Runnable runnable);

    @AnyThread
    void runOnWorkerThread(@NonNull Runnable runnable);
}
