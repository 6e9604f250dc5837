/*
 * Stateless failure listener shared through one instance. It logs the exception at error level
 * with Timber and does not rethrow it.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

import timber.log.Timber;

/**
 * A failed remote config fetch is only logged; the values in use stay as they were.
 */
public final class FetchFailureListener implements OnFailureListener {

    public static final FetchFailureListener INSTANCE = new FetchFailureListener();

    @Override
    public final void onFailure(@NonNull Exception e) {
        Timber.e(e, "fetch Remote config failed");
    }
}
