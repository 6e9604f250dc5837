/*
 * Records the exception of a failed review request in Firebase Crashlytics and does nothing else.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;

/**
 * A review flow that cannot be requested is only reported; the app goes on.
 */
public final class ReviewFailureListener implements OnFailureListener {

    @Override
    public void onFailure(@NonNull Exception e) {
        QxFirebaseCrashlytics.recordException(e);
    }
}
