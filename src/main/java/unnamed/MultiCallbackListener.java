package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import timber.log.Timber;

/**
 * Completion of the remote config fetch. (The library callbacks that R8 had merged into this class,
 * a messaging token listener and a FirebaseUI sign-in success, are left out: the app uses neither.)
 */
public final class MultiCallbackListener implements OnCompleteListener {
    public final Object target;

    public MultiCallbackListener(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onComplete(Task task) {
        // Only logs the outcome; whether remote config was updated changes nothing else here.
        if (task.isSuccessful()) {
            boolean updated = (Boolean) task.getResult();
            Timber.i("addOnComplete fetch Remote config updated: %s", updated);
        } else {
            Timber.e("addOnComplete fetch Remote config failed");
        }
    }
}
