/*
 * Picasso load callback that does nothing on success and passes any load error to
 * QxFirebaseCrashlytics.recordException.
 */
package cz.belremex.quiltcat.utility_old;

import android.content.Context;

import androidx.annotation.NonNull;

import com.squareup.picasso.Callback;

import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;

public class MyPicassoCallback  implements Callback {


    public MyPicassoCallback() {
        super();
    }

    /**
     * The context argument is neither stored nor used, so both constructors build the same object.
     */
    public MyPicassoCallback(@NonNull Context applicationContex) {
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onError(Exception e) {
        QxFirebaseCrashlytics.recordException(e);
    }
}
