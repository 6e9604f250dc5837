/*
 * Keeps one AppDatabaseCallback, so AppDatabase and any observer share the same initDone. The
 * context from the first call is kept and later ones are ignored.
 */
package cz.belremex.quiltcat.data.database;

import android.content.Context;

import androidx.annotation.NonNull;

public class AppDatabaseCallbackManager {
    public static AppDatabaseCallback instance;

    public static AppDatabaseCallback getInstance(@NonNull Context context) {
        if (instance == null) {
            instance = new AppDatabaseCallback(context);
        }

        return instance;
    }
}
