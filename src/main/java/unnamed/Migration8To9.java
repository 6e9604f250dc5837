/*
 * The caller supplies the version pair. Each column is added in its own ALTER TABLE statement,
 * since SQLite adds one column per statement, and both columns are appended at the end of Fabric.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Moves a database from schema version 8 to 9: adds the nullable Fabric columns clickUrl and
 * kampan. Existing rows get NULL in both.
 */
public final class Migration8To9 extends Migration {
    public Migration8To9(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(@NonNull final SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `Fabric` ADD COLUMN `clickUrl` TEXT DEFAULT NULL");
        database.execSQL("ALTER TABLE `Fabric` ADD COLUMN `kampan` TEXT DEFAULT NULL");
    }
}
