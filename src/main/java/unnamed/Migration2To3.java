/*
 * The caller supplies both version numbers; migrate is empty, so the step lets Room advance the
 * version without touching any table.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Moves a database from schema version 2 to 3. The tables have the same shape in both versions,
 * so no SQL runs.
 */
public final class Migration2To3 extends Migration {
    public Migration2To3(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(@NonNull final SupportSQLiteDatabase database) {
    }
}
