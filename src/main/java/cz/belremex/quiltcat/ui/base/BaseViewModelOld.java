/*
 * Deprecated AndroidViewModel base that accepts only MyApp and gives shortcuts to the application
 * context and string resources.
 */
package cz.belremex.quiltcat.ui.base;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.lifecycle.AndroidViewModel;

import cz.belremex.quiltcat.app.MyApp;

@Deprecated
public abstract class BaseViewModelOld extends AndroidViewModel {

    public BaseViewModelOld(@NonNull MyApp application) {
        super(application);
    }

    /**
     * Gets a Application Context.
     */
    @NonNull
    public Context getContext() {
        // Returns the application context, never an activity context.
        return getApplication().getApplicationContext();
    }

    @NonNull
    public String getString(@StringRes int resId) {
        return getApplication().getString(resId);
    }
}
