/*
 * The version pair comes from the caller, and migrate runs no SQL, so Room records the new version
 * while every table stays as it was.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Moves a database from schema version 7 to 8. The tables have the same shape in both versions,
 * so no SQL runs.
 */
public final class Migration7To8 extends Migration {
    public Migration7To8(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(@NonNull final SupportSQLiteDatabase database) {
    }
}
