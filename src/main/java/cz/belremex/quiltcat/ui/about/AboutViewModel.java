/*
 * View model for the about screen that only passes the application, as MyApp, to its base class.
 */
package cz.belremex.quiltcat.ui.about;

import android.app.Application;

import androidx.annotation.NonNull;

import cz.belremex.quiltcat.app.MyApp;
import cz.belremex.quiltcat.ui.base.BaseViewModelOld;

public class AboutViewModel extends BaseViewModelOld {

    public AboutViewModel(@NonNull Application application) {
        // The cast throws ClassCastException if the application is not a MyApp.
        super((MyApp) application);
    }


}
