/*
 * Room migration between two given schema versions whose migrate does nothing, so the version
 * advances while the schema is left untouched.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class NoOpMigration extends Migration {
    public NoOpMigration(int i, int i2) {
        super(i, i2);
    }

    @Override
    public final void migrate(@NonNull SupportSQLiteDatabase supportSQLiteDatabase) {
    }
}
