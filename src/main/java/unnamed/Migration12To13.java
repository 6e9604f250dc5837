/*
 * Room migration with the versions fixed at 12 and 13, run in four stages. First the new tables
 * and their indexes are created, then ColorMapping is dropped. Next Pattern is rebuilt through
 * _new_Pattern, and last the post-migrate hook of the held Automigration_12_13 runs. Every CREATE
 * uses IF NOT EXISTS, but neither DROP uses IF EXISTS, so ColorMapping and Pattern must exist at
 * version 12.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

import cz.belremex.quiltcat.data.database.migrations.Automigration_12_13;

/**
 * Moves a database from schema version 12 to 13, running the statements in the order listed.
 */
public final class Migration12To13 extends Migration {

   public final Automigration_12_13 autoMigration = new Automigration_12_13();

   public Migration12To13() {
      super(12, 13);
   }

   @Override
   public void migrate(@NonNull final SupportSQLiteDatabase database) {
      // Brand is keyed by a text id; the unique name index below rejects a second brand with the
      // same name.
      database.execSQL("CREATE TABLE IF NOT EXISTS `Brand` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `bargello` TEXT, `url` TEXT, `hidden` INTEGER NOT NULL, PRIMARY KEY(`id`))");
      database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Brand_name` ON `Brand` (`name`)");
      // id_fabric is an INTEGER PRIMARY KEY without NOT NULL, so inserting null takes the next
      // rowid. Only note has a default, an empty string, so inserts must supply every other NOT
      // NULL column.
      database.execSQL("CREATE TABLE IF NOT EXISTS `FabricExtended` (`id_fabric` INTEGER PRIMARY KEY AUTOINCREMENT, `source` TEXT NOT NULL, `image_path` TEXT NOT NULL, `preview_image_path` TEXT NOT NULL, `real_width` REAL, `real_height` REAL, `rotation` REAL NOT NULL, `date_created` INTEGER NOT NULL, `date_updated` INTEGER NOT NULL, `unit` TEXT, `hidden` INTEGER NOT NULL, `limit_included` INTEGER NOT NULL, `shop_code` TEXT, `shop_image_url` TEXT, `shop_url` TEXT, `shop_name` TEXT, `shop_manufacturer` TEXT, `fabric_type` INTEGER, `name` TEXT NOT NULL, `quantity` REAL, `fabric_width` REAL, `brand` TEXT, `favorite` INTEGER NOT NULL, `note` TEXT NOT NULL DEFAULT '', `primary_color` INTEGER NOT NULL)");
      // SQLite unique indexes treat NULLs as distinct, so many rows may lack a shop image URL or
      // shop code, while any values that are set must be unique.
      database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_FabricExtended_shop_image_url` ON `FabricExtended` (`shop_image_url`)");
      database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_FabricExtended_shop_code` ON `FabricExtended` (`shop_code`)");
      database.execSQL("CREATE INDEX IF NOT EXISTS `index_FabricExtended_fabric_type` ON `FabricExtended` (`fabric_type`)");
      database.execSQL("CREATE INDEX IF NOT EXISTS `index_FabricExtended_brand` ON `FabricExtended` (`brand`)");
      database.execSQL("CREATE INDEX IF NOT EXISTS `index_FabricExtended_primary_color` ON `FabricExtended` (`primary_color`)");
      database.execSQL("CREATE TABLE IF NOT EXISTS `FabricType` (`id` INTEGER NOT NULL, `description` TEXT NOT NULL, PRIMARY KEY(`id`))");
      database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_FabricType_description` ON `FabricType` (`description`)");
      database.execSQL("CREATE TABLE IF NOT EXISTS `PrimaryColor` (`idColor` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`idColor`))");
      database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_PrimaryColor_name` ON `PrimaryColor` (`name`)");
      // Each colour variation belongs to one pattern; deleting or re-keying that pattern cascades
      // to its variations.
      database.execSQL("CREATE TABLE IF NOT EXISTS `PatternColorVariation` (`id_pattern_color_variation` INTEGER PRIMARY KEY AUTOINCREMENT, `idPattern` TEXT NOT NULL, `favorite` INTEGER NOT NULL, FOREIGN KEY(`idPattern`) REFERENCES `Pattern`(`idPattern`) ON UPDATE CASCADE ON DELETE CASCADE )");
      database.execSQL("CREATE INDEX IF NOT EXISTS `index_PatternColorVariation_idPattern` ON `PatternColorVariation` (`idPattern`)");
      // The key spans variation, colour and fabric, so one colour of a variation may list several
      // fabrics. Only the variation side has a foreign key, which cascades a variation's deletion
      // to its links; id_fabric is only indexed.
      database.execSQL("CREATE TABLE IF NOT EXISTS `PatternColorToFabric` (`id_pattern_color_variation` INTEGER NOT NULL, `hexColor` TEXT NOT NULL, `id_fabric` INTEGER NOT NULL, PRIMARY KEY(`id_pattern_color_variation`, `hexColor`, `id_fabric`), FOREIGN KEY(`id_pattern_color_variation`) REFERENCES `PatternColorVariation`(`id_pattern_color_variation`) ON UPDATE CASCADE ON DELETE CASCADE )");
      database.execSQL("CREATE INDEX IF NOT EXISTS `index_PatternColorToFabric_id_pattern_color_variation` ON `PatternColorToFabric` (`id_pattern_color_variation`)");
      database.execSQL("CREATE INDEX IF NOT EXISTS `index_PatternColorToFabric_id_fabric` ON `PatternColorToFabric` (`id_fabric`)");
      database.execSQL("DROP TABLE `ColorMapping`");
      // Pattern is rebuilt without isomorfismus by create, copy, drop, rename.
      database.execSQL("CREATE TABLE IF NOT EXISTS `_new_Pattern` (`idPattern` TEXT NOT NULL, `name` TEXT NOT NULL, `idGrid` TEXT NOT NULL, `system` INTEGER NOT NULL, `change` INTEGER NOT NULL, `idProdukt` INTEGER NOT NULL, `valid` INTEGER NOT NULL, `patches` INTEGER NOT NULL, `colors` INTEGER NOT NULL, `pieces` INTEGER NOT NULL, `hash` TEXT NOT NULL, `json` TEXT NOT NULL, `jsonFilename` TEXT, `imageFilename` TEXT, `datumVytvoreni` INTEGER NOT NULL, `datumZmeny` INTEGER NOT NULL, `oblibeny` INTEGER NOT NULL, PRIMARY KEY(`idPattern`), FOREIGN KEY(`idGrid`) REFERENCES `Grid`(`idGrid`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
      // The column lists on both sides match name for name, so every kept value, including
      // idPattern, lands unchanged in the rebuilt table.
      database.execSQL("INSERT INTO `_new_Pattern` (`idPattern`,`name`,`idGrid`,`system`,`change`,`idProdukt`,`valid`,`patches`,`colors`,`pieces`,`hash`,`json`,`jsonFilename`,`imageFilename`,`datumVytvoreni`,`datumZmeny`,`oblibeny`) SELECT `idPattern`,`name`,`idGrid`,`system`,`change`,`idProdukt`,`valid`,`patches`,`colors`,`pieces`,`hash`,`json`,`jsonFilename`,`imageFilename`,`datumVytvoreni`,`datumZmeny`,`oblibeny` FROM `Pattern`");
      database.execSQL("DROP TABLE `Pattern`");
      database.execSQL("ALTER TABLE `_new_Pattern` RENAME TO `Pattern`");
      // The old indexes went away with the old table, so all four are created again after the
      // rename.
      database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Pattern_idPattern` ON `Pattern` (`idPattern`)");
      database.execSQL("CREATE INDEX IF NOT EXISTS `index_Pattern_idGrid` ON `Pattern` (`idGrid`)");
      database.execSQL("CREATE INDEX IF NOT EXISTS `index_Pattern_valid` ON `Pattern` (`valid`)");
      database.execSQL("CREATE INDEX IF NOT EXISTS `index_Pattern_idProdukt` ON `Pattern` (`idProdukt`)");
      // Verifies that every rebuilt Pattern row still points to an existing Grid through idGrid,
      // and fails the migration otherwise.
      DBUtil.foreignKeyCheck(database, "Pattern");
      // Called last, once the schema has its version 13 shape: it fills PrimaryColor and
      // FabricType and queues the import of the old Fabric rows.
      autoMigration.onPostMigrate(database);
   }
}
