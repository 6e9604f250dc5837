/*
 * Both version numbers come from the caller; with an empty migrate, Room moves the database to the
 * next version and leaves every table as it is.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Moves a database from schema version 3 to 4. The tables have the same shape in both versions,
 * so no SQL runs.
 */
public final class Migration3To4 extends Migration {
    public Migration3To4(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(@NonNull final SupportSQLiteDatabase database) {
    }
}
