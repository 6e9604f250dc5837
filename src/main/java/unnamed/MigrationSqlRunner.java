/*
 * Runs a batch of SQL statements against one database, in the order of the array.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Runs several SQL statements on one database, one after another in the order given.
 */
public final class MigrationSqlRunner {
    public static void execAll(@NonNull SupportSQLiteDatabase db, @NonNull String... statements) {
        // A failing statement throws, and the later statements never run.
        for (String sql : statements) {
            db.execSQL(sql);
        }
    }
}
