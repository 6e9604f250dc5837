/*
 * Extends the threading view model base with an Application kept from construction; getApplication
 * simply returns that same stored reference, which is final and never reassigned.
 */
package cz.belremex.quiltcat.ui.base;

import android.app.Application;

import androidx.annotation.NonNull;

/** View model which requires application in the constructor */
public abstract class BaseAndroidViewModel extends BaseViewModel {

    @NonNull
    public final Application application;

    public BaseAndroidViewModel(@NonNull Application application) {
        this.application = application;
    }

    @NonNull
    public Application getApplication() {
        return application;
    }
}
