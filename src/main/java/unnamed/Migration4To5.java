/*
 * The caller supplies the version pair. migrate creates Quilt, keyed by idQuilt, with its json,
 * name and two INTEGER timestamps, plus a unique index on idQuilt.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Moves a database from schema version 4 to 5: adds the Quilt table.
 */
public final class Migration4To5 extends Migration {
    public Migration4To5(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(@NonNull final SupportSQLiteDatabase database) {
        // IF NOT EXISTS on both statements lets a rerun on a database that already has Quilt pass
        // without error.
        database.execSQL("CREATE TABLE IF NOT EXISTS `Quilt` (`idQuilt` TEXT NOT NULL, `json` TEXT NOT NULL, `name` TEXT NOT NULL, `datum_vytvoreni` INTEGER NOT NULL, `datum_zmeny` INTEGER NOT NULL, PRIMARY KEY(`idQuilt`))");
        database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Quilt_idQuilt` ON `Quilt` (`idQuilt`)");
    }
}
