/*
 * Manual Room migration from 7 to 8 that deletes three Pattern rows by fixed id. A failing delete
 * is recorded in Crashlytics and swallowed, so the version still advances, and any deletes after
 * the failing one are skipped.
 */
package cz.belremex.quiltcat.data.database.migrations;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;

import timber.log.Timber;

public class Migration_7_8 extends Migration {

    public Migration_7_8() {
        super(7, 8);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase db) {
        Timber.w("Migrace databanky z verze %d na verzi %d", 7, 8);
        try {
            // Deleting an id that is not present matches no rows and leaves the table unchanged.
            db.execSQL("DELETE FROM Pattern WHERE idPattern='20170727113615'");
            db.execSQL("DELETE FROM Pattern WHERE idPattern='20180527074407'");
            db.execSQL("DELETE FROM Pattern WHERE idPattern='20180107115735'");
        } catch (Exception e) {
            QxFirebaseCrashlytics.recordException(e);
        }
    }
}
