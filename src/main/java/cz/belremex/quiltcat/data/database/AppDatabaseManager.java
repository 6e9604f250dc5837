/*
 * Static helpers that check whether the database file exists and force the shared database to
 * open.
 */
package cz.belremex.quiltcat.data.database;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.File;

import timber.log.Timber;

public class AppDatabaseManager {

    public static boolean doesDatabaseExist(@NonNull Context context) {
        File dbFile = context.getDatabasePath(AppDatabase.DBNAME);
        Timber.w("doesDatabaseExist: %s", dbFile.getAbsolutePath());
        return dbFile.exists();
    }

    public static synchronized void initializeDatabase(@NonNull Context context) {
        Timber.w("initializeDatabase");

        AppDatabase db = AppDatabase.getInstance(context);

        // getWritableDatabase is what actually opens the file, running onCreate for a new database
        // or the migrations for an old one before the path is logged.
        Timber.w("initializeDatabase: %s", db.getOpenHelper().getWritableDatabase().getPath());
    }
}
