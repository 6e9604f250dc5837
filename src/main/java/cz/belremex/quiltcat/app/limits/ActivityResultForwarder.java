/*
 * Adapts the one-argument callbacks of a reward provider (ILimitPlatbaVykupneho.platba) to an
 * OnCheckLimitCompleteListener. It keeps the activity that onFailure needs for its Snackbar, while
 * success passes straight through with the same result.
 */
package cz.belremex.quiltcat.app.limits;

import android.app.Activity;

import androidx.annotation.NonNull;

public final class ActivityResultForwarder implements OnPlatbaVykupnehoListener {

    public final OnCheckLimitCompleteListener listener;
    public final Activity activity;

    public ActivityResultForwarder(Activity activity, OnCheckLimitCompleteListener listener) {
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public final void onFailure(@NonNull LimitResult result) {
        listener.onFailure(activity, result);
    }

    @Override
    public final void onSuceess(@NonNull LimitResult result) {
        listener.onSuccess(result);
    }
}
