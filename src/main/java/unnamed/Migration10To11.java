/*
 * Room migration with the versions fixed at 10 and 11. It holds one AutoMigration_10_11 whose
 * post-migrate hook runs after the SQL. The statements depend on each other's results, so their
 * order must stay as written.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

import cz.belremex.quiltcat.data.database.migrations.AutoMigration_10_11;

/**
 * Moves a database from schema version 10 to 11, running the statements in the order listed.
 */
public final class Migration10To11 extends Migration {

   public final AutoMigration_10_11 autoMigration = new AutoMigration_10_11();

   public Migration10To11() {
      super(10, 11);
   }

   @Override
   public void migrate(@NonNull final SupportSQLiteDatabase database) {
      // Fabric is rebuilt without clickUrl and kampan. Only the kept columns are copied, so a file
      // that never had the two columns migrates as well.
      database.execSQL("CREATE TABLE IF NOT EXISTS `_new_Fabric` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uri` TEXT NOT NULL, `realSize` REAL NOT NULL, `unit` TEXT NOT NULL, `name` TEXT NOT NULL, `datumVytvoreni` INTEGER NOT NULL)");
      // id is copied unchanged, so rows that refer to a fabric by id still point to the same
      // fabric after the swap.
      database.execSQL("INSERT INTO `_new_Fabric` (`id`,`uri`,`realSize`,`unit`,`name`,`datumVytvoreni`) SELECT `id`,`uri`,`realSize`,`unit`,`name`,`datumVytvoreni` FROM `Fabric`");
      database.execSQL("DROP TABLE `Fabric`");
      database.execSQL("ALTER TABLE `_new_Fabric` RENAME TO `Fabric`");
      // Dropping the old table also dropped its index, so the uri index is created again on the
      // renamed table.
      database.execSQL("CREATE INDEX IF NOT EXISTS `index_Fabric_uri` ON `Fabric` (`uri`)");
      // Checks the rebuilt Fabric rows against their foreign keys and fails the migration on a
      // violation.
      DBUtil.foreignKeyCheck(database, "Fabric");
      // Called last, once the schema has its version 11 shape.
      autoMigration.onPostMigrate(database);
   }
}
