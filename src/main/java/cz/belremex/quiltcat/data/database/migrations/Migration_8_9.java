/*
 * Manual Room migration from 8 to 9 that deletes a fixed list of Pattern rows by id. The list
 * repeats the three ids from the 7-to-8 step, so on a database already migrated through that step
 * those statements match nothing. Failures are recorded in Crashlytics and swallowed, so the
 * version advances regardless.
 */
package cz.belremex.quiltcat.data.database.migrations;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;

import timber.log.Timber;

public class Migration_8_9 extends Migration {

    public Migration_8_9() {
        super(8, 9);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase db) {
        Timber.w("Migrace databanky z verze %d na verzi %d", 8, 9);
        // The statements run in order inside one try, so an exception skips the remaining deletes
        // while the earlier ones stay applied.
        try {
            db.execSQL("DELETE FROM Pattern WHERE idPattern='20170727113615'");
            db.execSQL("DELETE FROM Pattern WHERE idPattern='20180527074407'");
            db.execSQL("DELETE FROM Pattern WHERE idPattern='20180107115735'");
            // From here on the ids are new to this step; each one removes at most the matching
            // row.
            db.execSQL("DELETE FROM Pattern WHERE idPattern='20180117190154'");
            db.execSQL("DELETE FROM Pattern WHERE idPattern='20180117185731'");
            db.execSQL("DELETE FROM Pattern WHERE idPattern='20180117190624'");
            db.execSQL("DELETE FROM Pattern WHERE idPattern='20180211140131'");
            db.execSQL("DELETE FROM Pattern WHERE idPattern='20180312220409'");
            db.execSQL("DELETE FROM Pattern WHERE idPattern='20180531021422'");
            db.execSQL("DELETE FROM Pattern WHERE idPattern='20180531021422'");
            db.execSQL("DELETE FROM Pattern WHERE idPattern='20180531021839'");
        } catch (Exception e) {
            QxFirebaseCrashlytics.recordException(e);
        }
    }
}
