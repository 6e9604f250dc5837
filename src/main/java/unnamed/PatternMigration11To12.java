/*
 * Room migration from schema 11 to 12. It adds an imageFilename column to Pattern and creates the
 * Paleta and PaletteColor tables with their indices. It then rebuilds Pattern by copying it into
 * _new_Pattern, dropping the old table and renaming the copy. Finally it recreates Pattern's
 * indices, checks Pattern's foreign keys and runs the auto-migration's post hook.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

import cz.belremex.quiltcat.data.database.migrations.AutoMigration_11_12;

public final class PatternMigration11To12 extends Migration {

   /**
    * Used only for its onPostMigrate callback after the schema steps.
    */
   public final AutoMigration_11_12 autoMigration = new AutoMigration_11_12();

   public PatternMigration11To12() {
      super(11, 12);
   }

   @Override
   public void migrate(@NonNull final SupportSQLiteDatabase database) {
      // This column is left out of the copy's column list below, so rebuilt rows get NULL for
      // imageFilename, which matches its just-added default.
      database.execSQL("ALTER TABLE `Pattern` ADD COLUMN `imageFilename` TEXT DEFAULT NULL");
      database.execSQL("CREATE TABLE IF NOT EXISTS `Paleta` (`idPalette` TEXT NOT NULL, `name` TEXT NOT NULL, `idProdukt` INTEGER NOT NULL, `valid` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`idPalette`))");
      database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Paleta_idPalette` ON `Paleta` (`idPalette`)");
      // The composite key allows each color once per palette; deleting or changing a Paleta id
      // cascades to its colors when foreign keys are enforced.
      database.execSQL("CREATE TABLE IF NOT EXISTS `PaletteColor` (`idPalette` TEXT NOT NULL, `color` INTEGER NOT NULL, `hex` TEXT, `name` TEXT, `uri` TEXT, `order` INTEGER NOT NULL, PRIMARY KEY(`idPalette`, `color`), FOREIGN KEY(`idPalette`) REFERENCES `Paleta`(`idPalette`) ON UPDATE CASCADE ON DELETE CASCADE )");
      database.execSQL("CREATE INDEX IF NOT EXISTS `index_PaletteColor_idPalette` ON `PaletteColor` (`idPalette`)");
      // SQLite's ALTER TABLE cannot change keys or constraints, so the table is rebuilt; the copy
      // names its columns explicitly, so column order does not matter.
      database.execSQL("CREATE TABLE IF NOT EXISTS `_new_Pattern` (`idPattern` TEXT NOT NULL, `name` TEXT NOT NULL, `idGrid` TEXT NOT NULL, `system` INTEGER NOT NULL, `change` INTEGER NOT NULL, `idProdukt` INTEGER NOT NULL, `valid` INTEGER NOT NULL, `patches` INTEGER NOT NULL, `colors` INTEGER NOT NULL, `pieces` INTEGER NOT NULL, `hash` TEXT NOT NULL, `isomorfismus` TEXT NOT NULL, `json` TEXT NOT NULL, `jsonFilename` TEXT, `imageFilename` TEXT, `datumVytvoreni` INTEGER NOT NULL, `datumZmeny` INTEGER NOT NULL, `oblibeny` INTEGER NOT NULL, PRIMARY KEY(`idPattern`), FOREIGN KEY(`idGrid`) REFERENCES `Grid`(`idGrid`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
      database.execSQL("INSERT INTO `_new_Pattern` (`idPattern`,`name`,`idGrid`,`system`,`change`,`idProdukt`,`valid`,`patches`,`colors`,`pieces`,`hash`,`isomorfismus`,`json`,`jsonFilename`,`datumVytvoreni`,`datumZmeny`,`oblibeny`) SELECT `idPattern`,`name`,`idGrid`,`system`,`change`,`idProdukt`,`valid`,`patches`,`colors`,`pieces`,`hash`,`isomorfismus`,`json`,`jsonFilename`,`datumVytvoreni`,`datumZmeny`,`oblibeny` FROM `Pattern`");
      // The old table must be dropped before the rename, otherwise the name Pattern is still
      // taken.
      database.execSQL("DROP TABLE `Pattern`");
      database.execSQL("ALTER TABLE `_new_Pattern` RENAME TO `Pattern`");
      // Dropping Pattern removed its indices, so they are created again on the renamed table.
      database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Pattern_idPattern` ON `Pattern` (`idPattern`)");
      database.execSQL("CREATE INDEX IF NOT EXISTS `index_Pattern_idGrid` ON `Pattern` (`idGrid`)");
      database.execSQL("CREATE INDEX IF NOT EXISTS `index_Pattern_valid` ON `Pattern` (`valid`)");
      database.execSQL("CREATE INDEX IF NOT EXISTS `index_Pattern_idProdukt` ON `Pattern` (`idProdukt`)");
      // Checks each Pattern row's idGrid against Grid; a violation fails the migration.
      DBUtil.foreignKeyCheck(database, "Pattern");
      autoMigration.onPostMigrate(database);
   }
}
