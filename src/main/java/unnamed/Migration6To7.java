/*
 * The caller supplies the version pair. Fabric is created first because FabricColor and CMPattern
 * reference its id; CMPattern also references Pattern by idPattern.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Moves a database from schema version 6 to 7: adds the Fabric, FabricColor and CMPattern tables.
 */
public final class Migration6To7 extends Migration {
    public Migration6To7(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate(@NonNull final SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `Fabric` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uri` TEXT NOT NULL, `realSize` REAL NOT NULL, `unit` TEXT NOT NULL, `name` TEXT NOT NULL, `datumVytvoreni` INTEGER NOT NULL)");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_Fabric_uri` ON `Fabric` (`uri`)");
        // Colours are keyed by fabric and colour together, so a fabric can hold many colours but
        // each only once; deleting or re-keying a fabric cascades to its colours.
        database.execSQL("CREATE TABLE IF NOT EXISTS `FabricColor` (`idFabric` INTEGER NOT NULL, `color` INTEGER NOT NULL, PRIMARY KEY(`idFabric`, `color`), FOREIGN KEY(`idFabric`) REFERENCES `Fabric`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_FabricColor_idFabric` ON `FabricColor` (`idFabric`)");
        // The key (idPattern, color) allows one fabric per colour of a pattern, and deleting a
        // pattern or a fabric removes the matching rows. idPattern leads the key, so only idFabric
        // gets its own index.
        database.execSQL("CREATE TABLE IF NOT EXISTS `CMPattern` (`idPattern` TEXT NOT NULL, `color` TEXT NOT NULL, `idFabric` INTEGER NOT NULL, PRIMARY KEY(`idPattern`, `color`), FOREIGN KEY(`idPattern`) REFERENCES `Pattern`(`idPattern`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`idFabric`) REFERENCES `Fabric`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        database.execSQL("CREATE INDEX IF NOT EXISTS `index_CMPattern_idFabric` ON `CMPattern` (`idFabric`)");
    }
}
