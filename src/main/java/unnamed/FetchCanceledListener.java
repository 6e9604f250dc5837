/*
 * Stateless cancel listener shared through one instance. It writes a warning with Timber when the
 * task is cancelled.
 */
package unnamed;

import com.google.android.gms.tasks.OnCanceledListener;

import timber.log.Timber;

/**
 * A cancelled remote config fetch is only logged; the values in use stay as they were.
 */
public final class FetchCanceledListener implements OnCanceledListener {

    public static final FetchCanceledListener INSTANCE = new FetchCanceledListener();

    @Override
    public final void onCanceled() {
        Timber.w("fetch Remote config canceled");
    }
}
