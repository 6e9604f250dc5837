/*
 * Callback base used by Limit.verify and requestUnlock. Subclasses supply onSuccess. onFailure by
 * default shows a long Snackbar on the activity's content view, with text chosen by the result
 * code.
 */
package cz.belremex.quiltcat.app.limits;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.google.android.material.snackbar.Snackbar;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.core.develop.DeveloperHelper;
import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;

import unnamed.ActivityClickListener;

public abstract class OnCheckLimitCompleteListener {

    @UiThread
    public void onFailure(@NonNull Activity activity, @NonNull LimitResult result) {
        try {
            DeveloperHelper.checkMain();
            View contentView = activity.findViewById(android.R.id.content);
            // SYSTEM_EXECPTION shows the internal-error text and NETWORK_UNAVAILABLE shows the
            // internet-needed text. Every other code, such as OUT_OF_LIMIT or
            // REWARDED_AD_FAILED_TO_LOAD, shows the locked-content text with a subscribe action.
            switch (result.getStatus()) {
                case Limit.LimitResponseCode.SYSTEM_EXECPTION: {
                    Snackbar.make(contentView, R.string.internal_error, Snackbar.LENGTH_LONG).show();
                    break;
                }
                case Limit.LimitResponseCode.NETWORK_UNAVAILABLE: {
                    Snackbar.make(contentView, R.string.premium_internet_is_needed, Snackbar.LENGTH_LONG).show();
                    break;
                }
                default: {
                    Snackbar.make(contentView, R.string.premium_content_is_locked, Snackbar.LENGTH_LONG)
                            .setAction(R.string.subscribe,
                                    new ActivityClickListener(activity, 1))
                            .show();
                }
            }
        } catch (Exception e) {
            // Errors are only recorded, so reporting a failure never throws back into verify or
            // requestUnlock.
            QxFirebaseCrashlytics.recordException(e);
        }
    }

    @UiThread
    public abstract void onSuccess(@NonNull LimitResult result);
}
