/*
 * Builds the Room-backed SQLite database for the app's fourteen tables (brands, fabrics and their
 * colours and types, grids, palettes, patterns, colour variations, quilts and the tables linking
 * them) and hands out one data-access object per table. createOpenHelper supplies Room's open
 * helper with schema version 14, the SQL that creates and drops every table, the open-time setup
 * and a table-by-table schema check. createInvalidationTracker names the tables whose changes are
 * observed, and clearAllTables empties them all in one transaction. getAutoMigrations supplies the
 * migration objects. Each DAO getter creates its object once, under this instance's lock, and
 * caches it in a volatile field.
 */
package cz.belremex.quiltcat.data.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import cz.belremex.quiltcat.data.database.dao.BrandDao;
import cz.belremex.quiltcat.data.database.dao.BrandDao_Impl;
import cz.belremex.quiltcat.data.database.dao.ColorMappingPatternDao;
import cz.belremex.quiltcat.data.database.dao.ColorMappingPatternDao_Impl;
import cz.belremex.quiltcat.data.database.dao.FabricColorDao;
import cz.belremex.quiltcat.data.database.dao.FabricColorDao_Impl;
import cz.belremex.quiltcat.data.database.dao.FabricDao;
import cz.belremex.quiltcat.data.database.dao.FabricDao_Impl;
import cz.belremex.quiltcat.data.database.dao.FabricExtendedDao;
import cz.belremex.quiltcat.data.database.dao.FabricExtendedDao_Impl;
import cz.belremex.quiltcat.data.database.dao.FabricTypeDao;
import cz.belremex.quiltcat.data.database.dao.FabricTypeDao_Impl;
import cz.belremex.quiltcat.data.database.dao.GridDao;
import cz.belremex.quiltcat.data.database.dao.GridDao_Impl;
import cz.belremex.quiltcat.data.database.dao.PaletteColorDao;
import cz.belremex.quiltcat.data.database.dao.PaletteColorDao_Impl;
import cz.belremex.quiltcat.data.database.dao.PaletteDao;
import cz.belremex.quiltcat.data.database.dao.PaletteDao_Impl;
import cz.belremex.quiltcat.data.database.dao.PatternColorToFabricDao;
import cz.belremex.quiltcat.data.database.dao.PatternColorToFabricDao_Impl;
import cz.belremex.quiltcat.data.database.dao.PatternColorVariationDao;
import cz.belremex.quiltcat.data.database.dao.PatternColorVariationDao_Impl;
import cz.belremex.quiltcat.data.database.dao.PatternDao;
import cz.belremex.quiltcat.data.database.dao.PatternDao_Impl;
import cz.belremex.quiltcat.data.database.dao.PrimaryColorDao;
import cz.belremex.quiltcat.data.database.dao.PrimaryColorDao_Impl;
import cz.belremex.quiltcat.data.database.dao.QuiltDao;
import cz.belremex.quiltcat.data.database.dao.QuiltDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.MessageFormatter;
import unnamed.Migration10To11;
import unnamed.Migration12To13;
import unnamed.Migration2To3;
import unnamed.Migration3To4;
import unnamed.Migration4To5;
import unnamed.Migration6To7;
import unnamed.Migration7To8;
import unnamed.Migration8To9;
import unnamed.Migration9To10;
import unnamed.MigrationSqlRunner;
import unnamed.NoOpMigration;
import unnamed.PatternMigration11To12;

/**
 * Concrete database class behind AppDatabase: Room calls createOpenHelper and
 * createInvalidationTracker when the database is built, and callers reach the tables only through
 * the DAO getters, which all pass this instance to their DAO so queries run on the helper created
 * here.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Lazily created DAO; null until brandDao() first runs, then reused for the lifetime of this
   * database. volatile lets the unlocked fast-path read in the getter see an object fully built by
   * another thread.
   */
  public volatile BrandDao_Impl _brandDao;

  /**
   * Cache for colorMappingPatternDao(); filled once under the instance lock and read without
   * locking afterwards.
   */
  public volatile ColorMappingPatternDao_Impl _colorMappingPatternDao;

  /**
   * Cache for fabricColorDao(); the same double-checked pattern as every other DAO field here.
   */
  public volatile FabricColorDao_Impl _fabricColorDao;

  /**
   * Cache for fabricDao(), which works on the `Fabric` table that CMPattern and FabricColor
   * reference by foreign key.
   */
  public volatile FabricDao_Impl _fabricDao;

  /**
   * Cache for fabricExtendedDao(); FabricExtended has no foreign keys of its own, per the schema
   * check below.
   */
  public volatile FabricExtendedDao_Impl _fabricExtendedDao;

  public volatile FabricTypeDao_Impl _fabricTypeDao;

  public volatile GridDao_Impl _gridDao;

  public volatile PaletteColorDao_Impl _paletteColorDao;

  public volatile PaletteDao_Impl _paletteDao;

  /**
   * Cache for patternDao(); `Pattern` rows own CMPattern and PatternColorVariation rows through
   * cascading foreign keys.
   */
  public volatile PatternDao_Impl _patternDao;

  public volatile PrimaryColorDao_Impl _primaryColorDao;

  public volatile PatternColorVariationDao_Impl _patternColorVariationDao;

  public volatile PatternColorToFabricDao_Impl _patternColorToFabricDao;

  /**
   * Cache for quiltDao(); the Quilt table stands alone, with no foreign keys in either direction.
   */
  public volatile QuiltDao_Impl _quiltDao;

  /**
   * Creates the SQLite open helper for this database: the RoomOpenHelper callback below carries
   * version 14 and the schema logic, and the factory from the configuration turns it into the
   * concrete helper. Nothing is opened here; the callbacks run when a database connection is first
   * requested.
   */
  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Version 14 is the schema version the stored database is compared against. The first string
    // after the delegate is the same identity string that createAllTables writes into
    // room_master_table, so the two literals must be changed together or the stored identity will
    // not match.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(14) {
      // Runs on a fresh database: creates all fourteen tables and their indices, then records the
      // identity row. Every statement uses IF NOT EXISTS, so running it against a database that
      // already has some of these tables leaves them in place instead of failing.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Statements are passed to MigrationSqlRunner.execAll in groups, in the listed order.
        // CMPattern is created before `Pattern` and `Fabric`, the tables its foreign keys name;
        // SQLite accepts a foreign key to a table that does not exist yet and only checks it when
        // rows are written.
        MigrationSqlRunner.execAll(db, "CREATE TABLE IF NOT EXISTS `Brand` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `bargello` TEXT, `url` TEXT, `hidden` INTEGER NOT NULL, PRIMARY KEY(`id`))", "CREATE UNIQUE INDEX IF NOT EXISTS `index_Brand_name` ON `Brand` (`name`)", "CREATE TABLE IF NOT EXISTS `CMPattern` (`idPattern` TEXT NOT NULL, `color` TEXT NOT NULL, `idFabric` INTEGER NOT NULL, PRIMARY KEY(`idPattern`, `color`), FOREIGN KEY(`idPattern`) REFERENCES `Pattern`(`idPattern`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`idFabric`) REFERENCES `Fabric`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )", "CREATE INDEX IF NOT EXISTS `index_CMPattern_idFabric` ON `CMPattern` (`idFabric`)");
        // FabricExtended's id_fabric is INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL, so
        // inserting a null id makes SQLite assign the next rowid; the schema check below therefore
        // records this column as nullable. note is the only column in the schema with a DEFAULT
        // ('').
        MigrationSqlRunner.execAll(db, "CREATE TABLE IF NOT EXISTS `FabricColor` (`idFabric` INTEGER NOT NULL, `color` INTEGER NOT NULL, PRIMARY KEY(`idFabric`, `color`), FOREIGN KEY(`idFabric`) REFERENCES `Fabric`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )", "CREATE INDEX IF NOT EXISTS `index_FabricColor_idFabric` ON `FabricColor` (`idFabric`)", "CREATE TABLE IF NOT EXISTS `FabricExtended` (`id_fabric` INTEGER PRIMARY KEY AUTOINCREMENT, `source` TEXT NOT NULL, `image_path` TEXT NOT NULL, `preview_image_path` TEXT NOT NULL, `real_width` REAL, `real_height` REAL, `rotation` REAL NOT NULL, `date_created` INTEGER NOT NULL, `date_updated` INTEGER NOT NULL, `unit` TEXT, `hidden` INTEGER NOT NULL, `limit_included` INTEGER NOT NULL, `shop_code` TEXT, `shop_image_url` TEXT, `shop_url` TEXT, `shop_name` TEXT, `shop_manufacturer` TEXT, `fabric_type` INTEGER, `name` TEXT NOT NULL, `quantity` REAL, `fabric_width` REAL, `brand` TEXT, `favorite` INTEGER NOT NULL, `note` TEXT NOT NULL DEFAULT '', `primary_color` INTEGER NOT NULL)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_FabricExtended_shop_image_url` ON `FabricExtended` (`shop_image_url`)");
        // shop_image_url and shop_code carry unique indices although both columns are nullable;
        // SQLite treats each NULL as distinct, so many rows may leave them empty, but two rows
        // with the same non-null value are rejected.
        MigrationSqlRunner.execAll(db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_FabricExtended_shop_code` ON `FabricExtended` (`shop_code`)", "CREATE INDEX IF NOT EXISTS `index_FabricExtended_fabric_type` ON `FabricExtended` (`fabric_type`)", "CREATE INDEX IF NOT EXISTS `index_FabricExtended_brand` ON `FabricExtended` (`brand`)", "CREATE INDEX IF NOT EXISTS `index_FabricExtended_primary_color` ON `FabricExtended` (`primary_color`)");
        // Fabric.id, unlike FabricExtended.id_fabric, is declared NOT NULL, and the validation
        // below expects exactly that difference. FabricType has a unique index on description, so
        // inserting a second type with the same text fails.
        MigrationSqlRunner.execAll(db, "CREATE TABLE IF NOT EXISTS `Fabric` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uri` TEXT NOT NULL, `realSize` REAL NOT NULL, `unit` TEXT NOT NULL, `name` TEXT NOT NULL, `datumVytvoreni` INTEGER NOT NULL)", "CREATE INDEX IF NOT EXISTS `index_Fabric_uri` ON `Fabric` (`uri`)", "CREATE TABLE IF NOT EXISTS `FabricType` (`id` INTEGER NOT NULL, `description` TEXT NOT NULL, PRIMARY KEY(`id`))", "CREATE UNIQUE INDEX IF NOT EXISTS `index_FabricType_description` ON `FabricType` (`description`)");
        // PaletteColor's foreign key names `Paleta`, which is created in the next group; as with
        // CMPattern, the forward reference is accepted because SQLite only enforces it when rows
        // are written.
        MigrationSqlRunner.execAll(db, "CREATE TABLE IF NOT EXISTS `Grid` (`idGrid` TEXT NOT NULL, `name` TEXT NOT NULL, `valid` INTEGER NOT NULL, `idProdukt` INTEGER NOT NULL, `jsonFile` TEXT NOT NULL, PRIMARY KEY(`idGrid`))", "CREATE UNIQUE INDEX IF NOT EXISTS `index_Grid_idGrid` ON `Grid` (`idGrid`)", "CREATE INDEX IF NOT EXISTS `index_Grid_idProdukt` ON `Grid` (`idProdukt`)", "CREATE TABLE IF NOT EXISTS `PaletteColor` (`idPalette` TEXT NOT NULL, `color` INTEGER NOT NULL, `hex` TEXT, `name` TEXT, `uri` TEXT, `order` INTEGER NOT NULL, PRIMARY KEY(`idPalette`, `color`), FOREIGN KEY(`idPalette`) REFERENCES `Paleta`(`idPalette`) ON UPDATE CASCADE ON DELETE CASCADE )");
        MigrationSqlRunner.execAll(db, "CREATE INDEX IF NOT EXISTS `index_PaletteColor_idPalette` ON `PaletteColor` (`idPalette`)", "CREATE TABLE IF NOT EXISTS `Paleta` (`idPalette` TEXT NOT NULL, `name` TEXT NOT NULL, `idProdukt` INTEGER NOT NULL, `valid` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`idPalette`))", "CREATE UNIQUE INDEX IF NOT EXISTS `index_Paleta_idPalette` ON `Paleta` (`idPalette`)", "CREATE TABLE IF NOT EXISTS `PatternColorVariation` (`id_pattern_color_variation` INTEGER PRIMARY KEY AUTOINCREMENT, `idPattern` TEXT NOT NULL, `favorite` INTEGER NOT NULL, FOREIGN KEY(`idPattern`) REFERENCES `Pattern`(`idPattern`) ON UPDATE CASCADE ON DELETE CASCADE )");
        // PatternColorToFabric has a three-column primary key, so one variation can map the same
        // hexColor to several fabrics. Only id_pattern_color_variation is a foreign key; id_fabric
        // is indexed but has no foreign key, so its values are not checked against any table.
        MigrationSqlRunner.execAll(db, "CREATE INDEX IF NOT EXISTS `index_PatternColorVariation_idPattern` ON `PatternColorVariation` (`idPattern`)", "CREATE TABLE IF NOT EXISTS `PatternColorToFabric` (`id_pattern_color_variation` INTEGER NOT NULL, `hexColor` TEXT NOT NULL, `id_fabric` INTEGER NOT NULL, PRIMARY KEY(`id_pattern_color_variation`, `hexColor`, `id_fabric`), FOREIGN KEY(`id_pattern_color_variation`) REFERENCES `PatternColorVariation`(`id_pattern_color_variation`) ON UPDATE CASCADE ON DELETE CASCADE )", "CREATE INDEX IF NOT EXISTS `index_PatternColorToFabric_id_pattern_color_variation` ON `PatternColorToFabric` (`id_pattern_color_variation`)", "CREATE INDEX IF NOT EXISTS `index_PatternColorToFabric_id_fabric` ON `PatternColorToFabric` (`id_fabric`)");
        // Pattern's foreign key to `Grid` uses NO ACTION, unlike the CASCADE links elsewhere: with
        // foreign keys on, deleting or re-keying a Grid row that a Pattern still names fails
        // instead of spreading to the Pattern rows.
        MigrationSqlRunner.execAll(db, "CREATE TABLE IF NOT EXISTS `Pattern` (`idPattern` TEXT NOT NULL, `name` TEXT NOT NULL, `idGrid` TEXT NOT NULL, `system` INTEGER NOT NULL, `change` INTEGER NOT NULL, `idProdukt` INTEGER NOT NULL, `valid` INTEGER NOT NULL, `patches` INTEGER NOT NULL, `colors` INTEGER NOT NULL, `pieces` INTEGER NOT NULL, `hash` TEXT NOT NULL, `json` TEXT NOT NULL, `jsonFilename` TEXT, `imageFilename` TEXT, `datumVytvoreni` INTEGER NOT NULL, `datumZmeny` INTEGER NOT NULL, `oblibeny` INTEGER NOT NULL, PRIMARY KEY(`idPattern`), FOREIGN KEY(`idGrid`) REFERENCES `Grid`(`idGrid`) ON UPDATE NO ACTION ON DELETE NO ACTION )", "CREATE UNIQUE INDEX IF NOT EXISTS `index_Pattern_idPattern` ON `Pattern` (`idPattern`)", "CREATE INDEX IF NOT EXISTS `index_Pattern_idGrid` ON `Pattern` (`idGrid`)", "CREATE INDEX IF NOT EXISTS `index_Pattern_valid` ON `Pattern` (`valid`)");
        // PrimaryColor.name and Quilt.idQuilt each get a unique index; for Quilt this duplicates
        // the uniqueness the primary key already gives.
        MigrationSqlRunner.execAll(db, "CREATE INDEX IF NOT EXISTS `index_Pattern_idProdukt` ON `Pattern` (`idProdukt`)", "CREATE TABLE IF NOT EXISTS `PrimaryColor` (`idColor` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`idColor`))", "CREATE UNIQUE INDEX IF NOT EXISTS `index_PrimaryColor_name` ON `PrimaryColor` (`name`)", "CREATE TABLE IF NOT EXISTS `Quilt` (`idQuilt` TEXT NOT NULL, `json` TEXT NOT NULL, `name` TEXT NOT NULL, `datum_vytvoreni` INTEGER NOT NULL, `datum_zmeny` INTEGER NOT NULL, PRIMARY KEY(`idQuilt`))");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Quilt_idQuilt` ON `Quilt` (`idQuilt`)");
        // room_master_table holds a single identity row that RoomOpenHelper reads on later opens
        // to tell whether the stored schema is the one this code expects.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with the fixed id 42 keeps exactly one identity row: running
        // createAllTables again overwrites the row instead of adding a second one.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cc1f2fdc8357fb6c97c8e138688f6236')");
      }

      // Removes every table, then tells each registered callback through onDestructiveMigration;
      // it runs when a database is to be rebuilt from scratch instead of migrated, so all stored
      // data is lost.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // IF EXISTS makes each drop a no-op for a table that is already absent, so a database
        // holding only part of the schema can still be cleared. room_master_table is not dropped
        // here.
        MigrationSqlRunner.execAll(db, "DROP TABLE IF EXISTS `Brand`", "DROP TABLE IF EXISTS `CMPattern`", "DROP TABLE IF EXISTS `FabricColor`", "DROP TABLE IF EXISTS `FabricExtended`");
        MigrationSqlRunner.execAll(db, "DROP TABLE IF EXISTS `Fabric`", "DROP TABLE IF EXISTS `FabricType`", "DROP TABLE IF EXISTS `Grid`", "DROP TABLE IF EXISTS `PaletteColor`");
        MigrationSqlRunner.execAll(db, "DROP TABLE IF EXISTS `Paleta`", "DROP TABLE IF EXISTS `PatternColorVariation`", "DROP TABLE IF EXISTS `PatternColorToFabric`", "DROP TABLE IF EXISTS `Pattern`");
        db.execSQL("DROP TABLE IF EXISTS `PrimaryColor`");
        db.execSQL("DROP TABLE IF EXISTS `Quilt`");
        // mCallbacks may be null when no callbacks were registered; the indexed loop reads the
        // size once and calls each callback in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Called after the tables of a new database exist; it only forwards the event to each
      // registered callback, in order.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every open, after any creation or migration. The order matters: the database
      // handle is stored and foreign keys enabled before the invalidation tracker is set up and
      // before any callback's onOpen can run queries.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Stores the open database in the inherited mDatabase field so the base class works on
        // this connection.
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares change tracking on this connection for the tables listed in
        // createInvalidationTracker, so observers can be notified when those tables are written.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Runs before migrations: Room's DBUtil removes its full-text-search sync triggers so that
      // table rewrites during migration do not fire them.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // No work is needed after a migration; the schema check in onValidateSchema runs separately.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Rebuilds the expected shape of each table (columns, foreign keys, indices), reads the
      // actual shape from the database and compares them table by table. It returns at the first
      // mismatch, naming that table with both shapes, and returns a valid result only when all
      // fourteen tables match; RoomOpenHelper rejects the database otherwise.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Column arguments are name, SQL type, NOT NULL flag, position in the primary key (0 means
        // not part of it), default value and origin. For Brand, id is primary-key position 1, and
        // name and hidden are NOT NULL, matching the CREATE TABLE in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsBrand = new HashMap<String, TableInfo.Column>(5);
        _columnsBrand.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrand.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrand.put("bargello", new TableInfo.Column("bargello", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrand.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBrand.put("hidden", new TableInfo.Column("hidden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Capacity 0: Brand declares no foreign keys, and an extra key found in the stored table
        // would make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBrand = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBrand = new HashSet<TableInfo.Index>(1);
        // Index arguments are name, unique flag, columns and sort orders; true here matches CREATE
        // UNIQUE INDEX on Brand.name, and the single "ASC" lines up with the single column.
        _indicesBrand.add(new TableInfo.Index("index_Brand_name", true, Arrays.asList("name"), Arrays.asList("ASC")));
        final TableInfo _infoBrand = new TableInfo("Brand", _columnsBrand, _foreignKeysBrand, _indicesBrand);
        // TableInfo.read takes the table's current columns, foreign keys and indices from the open
        // database, so the comparison below sees what the stored file actually holds.
        final TableInfo _existingBrand = TableInfo.read(db, "Brand");
        // Any difference in a column's type, nullability, primary-key position or default, or in
        // the foreign keys or indices, makes the two TableInfo objects unequal and ends validation
        // at this table.
        if (!_infoBrand.equals(_existingBrand)) {
          // The failure message joins the table name and its entity class with the expected and
          // the found TableInfo, so a schema mismatch can be diagnosed by comparing the two
          // printed descriptions.
          return new RoomOpenHelper.ValidationResult(false, MessageFormatter.concat("Brand(cz.belremex.quiltcat.data.database.entity.BrandTable).\n"
                  + " Expected:\n", _infoBrand, "\n"
                  + " Found:\n", _existingBrand));
        }
        // CMPattern's primary key spans two columns, and the positions here must follow PRIMARY
        // KEY(`idPattern`, `color`): idPattern is 1 and color is 2. Swapping them would fail
        // validation even though the same columns form the key.
        final HashMap<String, TableInfo.Column> _columnsCMPattern = new HashMap<String, TableInfo.Column>(3);
        _columnsCMPattern.put("idPattern", new TableInfo.Column("idPattern", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCMPattern.put("color", new TableInfo.Column("color", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCMPattern.put("idFabric", new TableInfo.Column("idFabric", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCMPattern = new HashSet<TableInfo.ForeignKey>(2);
        // ForeignKey arguments are referenced table, ON DELETE action, ON UPDATE action, local
        // columns and referenced columns. Both actions are CASCADE, so deleting a Pattern removes
        // its CMPattern rows.
        _foreignKeysCMPattern.add(new TableInfo.ForeignKey("Pattern", "CASCADE", "CASCADE", Arrays.asList("idPattern"), Arrays.asList("idPattern")));
        // idFabric points at Fabric.id (the `Fabric` table, not FabricExtended); deleting a Fabric
        // row also deletes the CMPattern rows that use it.
        _foreignKeysCMPattern.add(new TableInfo.ForeignKey("Fabric", "CASCADE", "CASCADE", Arrays.asList("idFabric"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCMPattern = new HashSet<TableInfo.Index>(1);
        _indicesCMPattern.add(new TableInfo.Index("index_CMPattern_idFabric", false, Arrays.asList("idFabric"), Arrays.asList("ASC")));
        final TableInfo _infoCMPattern = new TableInfo("CMPattern", _columnsCMPattern, _foreignKeysCMPattern, _indicesCMPattern);
        final TableInfo _existingCMPattern = TableInfo.read(db, "CMPattern");
        if (!_infoCMPattern.equals(_existingCMPattern)) {
          return new RoomOpenHelper.ValidationResult(false, MessageFormatter.concat("CMPattern(cz.belremex.quiltcat.data.database.entity.ColorMappingPatternTable).\n"
                  + " Expected:\n", _infoCMPattern, "\n"
                  + " Found:\n", _existingCMPattern));
        }
        // FabricColor stores color as INTEGER and makes (idFabric, color) the key, so the same
        // fabric cannot list the same colour value twice; CMPattern, by contrast, stores its color
        // as TEXT.
        final HashMap<String, TableInfo.Column> _columnsFabricColor = new HashMap<String, TableInfo.Column>(2);
        _columnsFabricColor.put("idFabric", new TableInfo.Column("idFabric", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFabricColor.put("color", new TableInfo.Column("color", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFabricColor = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysFabricColor.add(new TableInfo.ForeignKey("Fabric", "CASCADE", "CASCADE", Arrays.asList("idFabric"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesFabricColor = new HashSet<TableInfo.Index>(1);
        _indicesFabricColor.add(new TableInfo.Index("index_FabricColor_idFabric", false, Arrays.asList("idFabric"), Arrays.asList("ASC")));
        final TableInfo _infoFabricColor = new TableInfo("FabricColor", _columnsFabricColor, _foreignKeysFabricColor, _indicesFabricColor);
        final TableInfo _existingFabricColor = TableInfo.read(db, "FabricColor");
        if (!_infoFabricColor.equals(_existingFabricColor)) {
          return new RoomOpenHelper.ValidationResult(false, MessageFormatter.concat("FabricColor(cz.belremex.quiltcat.data.database.entity.FabricColorTable).\n"
                  + " Expected:\n", _infoFabricColor, "\n"
                  + " Found:\n", _existingFabricColor));
        }
        // FabricExtended holds 25 columns, matching the initial capacity. id_fabric has NOT NULL
        // false but primary-key position 1, mirroring the AUTOINCREMENT column declared without
        // NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsFabricExtended = new HashMap<String, TableInfo.Column>(25);
        _columnsFabricExtended.put("id_fabric", new TableInfo.Column("id_fabric", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFabricExtended.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFabricExtended.put("image_path", new TableInfo.Column("image_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFabricExtended.put("preview_image_path", new TableInfo.Column("preview_image_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFabricExtended.put("real_width", new TableInfo.Column("real_width", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFabricExtended.put("real_height", new TableInfo.Column("real_height", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFabricExtended.put("rotation", new TableInfo.Column("rotation", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFabricExtended.put("date_created", new TableInfo.Column("date_created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFabricExtended.put("date_updated", new TableInfo.Column("date_updated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFabricExtended.put("unit", new TableInfo.Column("unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFabricExtended.put("hidden", new TableInfo.Column("hidden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFabricExtended.put("limit_included", new TableInfo.Column("limit_included", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFabricExtended.put("shop_code", new TableInfo.Column("shop_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFabricExtended.put("shop_image_url", new TableInfo.Column("shop_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFabricExtended.put("shop_url", new TableInfo.Column("shop_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFabricExtended.put("shop_name", new TableInfo.Column("shop_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFabricExtended.put("shop_manufacturer", new TableInfo.Column("shop_manufacturer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFabricExtended.put("fabric_type", new TableInfo.Column("fabric_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFabricExtended.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFabricExtended.put("quantity", new TableInfo.Column("quantity", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFabricExtended.put("fabric_width", new TableInfo.Column("fabric_width", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFabricExtended.put("brand", new TableInfo.Column("brand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFabricExtended.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default "''" must match DEFAULT '' in the CREATE statement character for character;
        // a column added by a migration with a different default text would be reported as a
        // mismatch.
        _columnsFabricExtended.put("note", new TableInfo.Column("note", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsFabricExtended.put("primary_color", new TableInfo.Column("primary_color", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFabricExtended = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFabricExtended = new HashSet<TableInfo.Index>(5);
        // Both shop columns have unique indices; together with their nullable columns, this means
        // duplicates are rejected only among non-null values.
        _indicesFabricExtended.add(new TableInfo.Index("index_FabricExtended_shop_image_url", true, Arrays.asList("shop_image_url"), Arrays.asList("ASC")));
        _indicesFabricExtended.add(new TableInfo.Index("index_FabricExtended_shop_code", true, Arrays.asList("shop_code"), Arrays.asList("ASC")));
        _indicesFabricExtended.add(new TableInfo.Index("index_FabricExtended_fabric_type", false, Arrays.asList("fabric_type"), Arrays.asList("ASC")));
        _indicesFabricExtended.add(new TableInfo.Index("index_FabricExtended_brand", false, Arrays.asList("brand"), Arrays.asList("ASC")));
        _indicesFabricExtended.add(new TableInfo.Index("index_FabricExtended_primary_color", false, Arrays.asList("primary_color"), Arrays.asList("ASC")));
        final TableInfo _infoFabricExtended = new TableInfo("FabricExtended", _columnsFabricExtended, _foreignKeysFabricExtended, _indicesFabricExtended);
        final TableInfo _existingFabricExtended = TableInfo.read(db, "FabricExtended");
        if (!_infoFabricExtended.equals(_existingFabricExtended)) {
          return new RoomOpenHelper.ValidationResult(false, MessageFormatter.concat("FabricExtended(cz.belremex.quiltcat.data.database.entity.FabricExtendedTable).\n"
                  + " Expected:\n", _infoFabricExtended, "\n"
                  + " Found:\n", _existingFabricExtended));
        }
        // Fabric.id is NOT NULL true here, unlike FabricExtended.id_fabric, because the CREATE
        // statement for `Fabric` spells out NOT NULL after AUTOINCREMENT.
        final HashMap<String, TableInfo.Column> _columnsFabric = new HashMap<String, TableInfo.Column>(6);
        _columnsFabric.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFabric.put("uri", new TableInfo.Column("uri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFabric.put("realSize", new TableInfo.Column("realSize", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFabric.put("unit", new TableInfo.Column("unit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFabric.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFabric.put("datumVytvoreni", new TableInfo.Column("datumVytvoreni", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFabric = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFabric = new HashSet<TableInfo.Index>(1);
        _indicesFabric.add(new TableInfo.Index("index_Fabric_uri", false, Arrays.asList("uri"), Arrays.asList("ASC")));
        final TableInfo _infoFabric = new TableInfo("Fabric", _columnsFabric, _foreignKeysFabric, _indicesFabric);
        final TableInfo _existingFabric = TableInfo.read(db, "Fabric");
        if (!_infoFabric.equals(_existingFabric)) {
          return new RoomOpenHelper.ValidationResult(false, MessageFormatter.concat("Fabric(cz.belremex.quiltcat.data.database.entity.FabricTable).\n"
                  + " Expected:\n", _infoFabric, "\n"
                  + " Found:\n", _existingFabric));
        }
        // FabricType's id is a plain INTEGER primary key without AUTOINCREMENT, so the ids come
        // from whatever code inserts the rows.
        final HashMap<String, TableInfo.Column> _columnsFabricType = new HashMap<String, TableInfo.Column>(2);
        _columnsFabricType.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFabricType.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFabricType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFabricType = new HashSet<TableInfo.Index>(1);
        _indicesFabricType.add(new TableInfo.Index("index_FabricType_description", true, Arrays.asList("description"), Arrays.asList("ASC")));
        final TableInfo _infoFabricType = new TableInfo("FabricType", _columnsFabricType, _foreignKeysFabricType, _indicesFabricType);
        final TableInfo _existingFabricType = TableInfo.read(db, "FabricType");
        if (!_infoFabricType.equals(_existingFabricType)) {
          return new RoomOpenHelper.ValidationResult(false, MessageFormatter.concat("FabricType(cz.belremex.quiltcat.data.database.entity.FabricTypeTable).\n"
                  + " Expected:\n", _infoFabricType, "\n"
                  + " Found:\n", _existingFabricType));
        }
        // Grid carries two indices: a unique one on its primary key column and a non-unique one on
        // idProdukt.
        final HashMap<String, TableInfo.Column> _columnsGrid = new HashMap<String, TableInfo.Column>(5);
        _columnsGrid.put("idGrid", new TableInfo.Column("idGrid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrid.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrid.put("valid", new TableInfo.Column("valid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrid.put("idProdukt", new TableInfo.Column("idProdukt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrid.put("jsonFile", new TableInfo.Column("jsonFile", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGrid = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGrid = new HashSet<TableInfo.Index>(2);
        _indicesGrid.add(new TableInfo.Index("index_Grid_idGrid", true, Arrays.asList("idGrid"), Arrays.asList("ASC")));
        _indicesGrid.add(new TableInfo.Index("index_Grid_idProdukt", false, Arrays.asList("idProdukt"), Arrays.asList("ASC")));
        final TableInfo _infoGrid = new TableInfo("Grid", _columnsGrid, _foreignKeysGrid, _indicesGrid);
        final TableInfo _existingGrid = TableInfo.read(db, "Grid");
        if (!_infoGrid.equals(_existingGrid)) {
          return new RoomOpenHelper.ValidationResult(false, MessageFormatter.concat("Grid(cz.belremex.quiltcat.data.database.entity.GridTable).\n"
                  + " Expected:\n", _infoGrid, "\n"
                  + " Found:\n", _existingGrid));
        }
        // PaletteColor is keyed by (idPalette, color) at positions 1 and 2; hex, name and uri may
        // be null, and order is required.
        final HashMap<String, TableInfo.Column> _columnsPaletteColor = new HashMap<String, TableInfo.Column>(6);
        _columnsPaletteColor.put("idPalette", new TableInfo.Column("idPalette", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteColor.put("color", new TableInfo.Column("color", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteColor.put("hex", new TableInfo.Column("hex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteColor.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteColor.put("uri", new TableInfo.Column("uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaletteColor.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPaletteColor = new HashSet<TableInfo.ForeignKey>(1);
        // Cascades from `Paleta`: deleting a palette removes its colours, and changing its
        // idPalette rewrites them.
        _foreignKeysPaletteColor.add(new TableInfo.ForeignKey("Paleta", "CASCADE", "CASCADE", Arrays.asList("idPalette"), Arrays.asList("idPalette")));
        final HashSet<TableInfo.Index> _indicesPaletteColor = new HashSet<TableInfo.Index>(1);
        _indicesPaletteColor.add(new TableInfo.Index("index_PaletteColor_idPalette", false, Arrays.asList("idPalette"), Arrays.asList("ASC")));
        final TableInfo _infoPaletteColor = new TableInfo("PaletteColor", _columnsPaletteColor, _foreignKeysPaletteColor, _indicesPaletteColor);
        final TableInfo _existingPaletteColor = TableInfo.read(db, "PaletteColor");
        if (!_infoPaletteColor.equals(_existingPaletteColor)) {
          return new RoomOpenHelper.ValidationResult(false, MessageFormatter.concat("PaletteColor(cz.belremex.quiltcat.data.database.entity.PaletteColorTable).\n"
                  + " Expected:\n", _infoPaletteColor, "\n"
                  + " Found:\n", _existingPaletteColor));
        }
        // Paleta is the parent table of PaletteColor; its own unique index on idPalette repeats
        // the primary key's uniqueness.
        final HashMap<String, TableInfo.Column> _columnsPaleta = new HashMap<String, TableInfo.Column>(6);
        _columnsPaleta.put("idPalette", new TableInfo.Column("idPalette", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaleta.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaleta.put("idProdukt", new TableInfo.Column("idProdukt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaleta.put("valid", new TableInfo.Column("valid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaleta.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaleta.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPaleta = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPaleta = new HashSet<TableInfo.Index>(1);
        _indicesPaleta.add(new TableInfo.Index("index_Paleta_idPalette", true, Arrays.asList("idPalette"), Arrays.asList("ASC")));
        final TableInfo _infoPaleta = new TableInfo("Paleta", _columnsPaleta, _foreignKeysPaleta, _indicesPaleta);
        final TableInfo _existingPaleta = TableInfo.read(db, "Paleta");
        if (!_infoPaleta.equals(_existingPaleta)) {
          return new RoomOpenHelper.ValidationResult(false, MessageFormatter.concat("Paleta(cz.belremex.quiltcat.data.database.entity.PaletteTable).\n"
                  + " Expected:\n", _infoPaleta, "\n"
                  + " Found:\n", _existingPaleta));
        }
        // The variation id is an AUTOINCREMENT primary key declared without NOT NULL, so it is
        // checked as nullable, like FabricExtended.id_fabric.
        final HashMap<String, TableInfo.Column> _columnsPatternColorVariation = new HashMap<String, TableInfo.Column>(3);
        _columnsPatternColorVariation.put("id_pattern_color_variation", new TableInfo.Column("id_pattern_color_variation", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatternColorVariation.put("idPattern", new TableInfo.Column("idPattern", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatternColorVariation.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPatternColorVariation = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysPatternColorVariation.add(new TableInfo.ForeignKey("Pattern", "CASCADE", "CASCADE", Arrays.asList("idPattern"), Arrays.asList("idPattern")));
        final HashSet<TableInfo.Index> _indicesPatternColorVariation = new HashSet<TableInfo.Index>(1);
        _indicesPatternColorVariation.add(new TableInfo.Index("index_PatternColorVariation_idPattern", false, Arrays.asList("idPattern"), Arrays.asList("ASC")));
        final TableInfo _infoPatternColorVariation = new TableInfo("PatternColorVariation", _columnsPatternColorVariation, _foreignKeysPatternColorVariation, _indicesPatternColorVariation);
        final TableInfo _existingPatternColorVariation = TableInfo.read(db, "PatternColorVariation");
        if (!_infoPatternColorVariation.equals(_existingPatternColorVariation)) {
          return new RoomOpenHelper.ValidationResult(false, MessageFormatter.concat("PatternColorVariation(cz.belremex.quiltcat.data.database.entity.PatternColorVariationTable).\n"
                  + " Expected:\n", _infoPatternColorVariation, "\n"
                  + " Found:\n", _existingPatternColorVariation));
        }
        // PatternColorToFabric's key positions run 1, 2, 3 in the same order as its PRIMARY KEY
        // clause: variation id, hexColor, id_fabric.
        final HashMap<String, TableInfo.Column> _columnsPatternColorToFabric = new HashMap<String, TableInfo.Column>(3);
        _columnsPatternColorToFabric.put("id_pattern_color_variation", new TableInfo.Column("id_pattern_color_variation", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatternColorToFabric.put("hexColor", new TableInfo.Column("hexColor", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPatternColorToFabric.put("id_fabric", new TableInfo.Column("id_fabric", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPatternColorToFabric = new HashSet<TableInfo.ForeignKey>(1);
        // Deleting a PatternColorVariation removes its fabric mappings; since variations in turn
        // cascade from `Pattern`, deleting a pattern clears both levels.
        _foreignKeysPatternColorToFabric.add(new TableInfo.ForeignKey("PatternColorVariation", "CASCADE", "CASCADE", Arrays.asList("id_pattern_color_variation"), Arrays.asList("id_pattern_color_variation")));
        final HashSet<TableInfo.Index> _indicesPatternColorToFabric = new HashSet<TableInfo.Index>(2);
        _indicesPatternColorToFabric.add(new TableInfo.Index("index_PatternColorToFabric_id_pattern_color_variation", false, Arrays.asList("id_pattern_color_variation"), Arrays.asList("ASC")));
        _indicesPatternColorToFabric.add(new TableInfo.Index("index_PatternColorToFabric_id_fabric", false, Arrays.asList("id_fabric"), Arrays.asList("ASC")));
        final TableInfo _infoPatternColorToFabric = new TableInfo("PatternColorToFabric", _columnsPatternColorToFabric, _foreignKeysPatternColorToFabric, _indicesPatternColorToFabric);
        final TableInfo _existingPatternColorToFabric = TableInfo.read(db, "PatternColorToFabric");
        if (!_infoPatternColorToFabric.equals(_existingPatternColorToFabric)) {
          return new RoomOpenHelper.ValidationResult(false, MessageFormatter.concat("PatternColorToFabric(cz.belremex.quiltcat.data.database.entity.PatternColorToFabricTable).\n"
                  + " Expected:\n", _infoPatternColorToFabric, "\n"
                  + " Found:\n", _existingPatternColorToFabric));
        }
        // Pattern holds 17 columns; only jsonFilename and imageFilename may be null.
        final HashMap<String, TableInfo.Column> _columnsPattern = new HashMap<String, TableInfo.Column>(17);
        _columnsPattern.put("idPattern", new TableInfo.Column("idPattern", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPattern.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPattern.put("idGrid", new TableInfo.Column("idGrid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPattern.put("system", new TableInfo.Column("system", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPattern.put("change", new TableInfo.Column("change", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPattern.put("idProdukt", new TableInfo.Column("idProdukt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPattern.put("valid", new TableInfo.Column("valid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPattern.put("patches", new TableInfo.Column("patches", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPattern.put("colors", new TableInfo.Column("colors", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPattern.put("pieces", new TableInfo.Column("pieces", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPattern.put("hash", new TableInfo.Column("hash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPattern.put("json", new TableInfo.Column("json", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPattern.put("jsonFilename", new TableInfo.Column("jsonFilename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPattern.put("imageFilename", new TableInfo.Column("imageFilename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPattern.put("datumVytvoreni", new TableInfo.Column("datumVytvoreni", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPattern.put("datumZmeny", new TableInfo.Column("datumZmeny", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPattern.put("oblibeny", new TableInfo.Column("oblibeny", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPattern = new HashSet<TableInfo.ForeignKey>(1);
        // "NO ACTION" for both actions must match the CREATE statement's ON UPDATE NO ACTION ON
        // DELETE NO ACTION; changing the actions in one place but not the other fails validation.
        _foreignKeysPattern.add(new TableInfo.ForeignKey("Grid", "NO ACTION", "NO ACTION", Arrays.asList("idGrid"), Arrays.asList("idGrid")));
        // Four indices are expected: a unique one on idPattern and non-unique ones on idGrid,
        // valid and idProdukt.
        final HashSet<TableInfo.Index> _indicesPattern = new HashSet<TableInfo.Index>(4);
        _indicesPattern.add(new TableInfo.Index("index_Pattern_idPattern", true, Arrays.asList("idPattern"), Arrays.asList("ASC")));
        _indicesPattern.add(new TableInfo.Index("index_Pattern_idGrid", false, Arrays.asList("idGrid"), Arrays.asList("ASC")));
        _indicesPattern.add(new TableInfo.Index("index_Pattern_valid", false, Arrays.asList("valid"), Arrays.asList("ASC")));
        _indicesPattern.add(new TableInfo.Index("index_Pattern_idProdukt", false, Arrays.asList("idProdukt"), Arrays.asList("ASC")));
        final TableInfo _infoPattern = new TableInfo("Pattern", _columnsPattern, _foreignKeysPattern, _indicesPattern);
        final TableInfo _existingPattern = TableInfo.read(db, "Pattern");
        if (!_infoPattern.equals(_existingPattern)) {
          return new RoomOpenHelper.ValidationResult(false, MessageFormatter.concat("Pattern(cz.belremex.quiltcat.data.database.entity.PatternTable).\n"
                  + " Expected:\n", _infoPattern, "\n"
                  + " Found:\n", _existingPattern));
        }
        // PrimaryColor uses a TEXT key idColor and forbids two colours with the same name through
        // a unique index.
        final HashMap<String, TableInfo.Column> _columnsPrimaryColor = new HashMap<String, TableInfo.Column>(2);
        _columnsPrimaryColor.put("idColor", new TableInfo.Column("idColor", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrimaryColor.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrimaryColor = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPrimaryColor = new HashSet<TableInfo.Index>(1);
        _indicesPrimaryColor.add(new TableInfo.Index("index_PrimaryColor_name", true, Arrays.asList("name"), Arrays.asList("ASC")));
        final TableInfo _infoPrimaryColor = new TableInfo("PrimaryColor", _columnsPrimaryColor, _foreignKeysPrimaryColor, _indicesPrimaryColor);
        final TableInfo _existingPrimaryColor = TableInfo.read(db, "PrimaryColor");
        if (!_infoPrimaryColor.equals(_existingPrimaryColor)) {
          return new RoomOpenHelper.ValidationResult(false, MessageFormatter.concat("PrimaryColor(cz.belremex.quiltcat.data.database.entity.PrimaryColorTable).\n"
                  + " Expected:\n", _infoPrimaryColor, "\n"
                  + " Found:\n", _existingPrimaryColor));
        }
        // Quilt stores its content as a json TEXT column next to two INTEGER date columns; all
        // five columns are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsQuilt = new HashMap<String, TableInfo.Column>(5);
        _columnsQuilt.put("idQuilt", new TableInfo.Column("idQuilt", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuilt.put("json", new TableInfo.Column("json", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuilt.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuilt.put("datum_vytvoreni", new TableInfo.Column("datum_vytvoreni", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuilt.put("datum_zmeny", new TableInfo.Column("datum_zmeny", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuilt = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuilt = new HashSet<TableInfo.Index>(1);
        _indicesQuilt.add(new TableInfo.Index("index_Quilt_idQuilt", true, Arrays.asList("idQuilt"), Arrays.asList("ASC")));
        final TableInfo _infoQuilt = new TableInfo("Quilt", _columnsQuilt, _foreignKeysQuilt, _indicesQuilt);
        final TableInfo _existingQuilt = TableInfo.read(db, "Quilt");
        if (!_infoQuilt.equals(_existingQuilt)) {
          return new RoomOpenHelper.ValidationResult(false, MessageFormatter.concat("Quilt(cz.belremex.quiltcat.data.database.entity.QuiltTable).\n"
                  + " Expected:\n", _infoQuilt, "\n"
                  + " Found:\n", _existingQuilt));
        }
        // Reached only when every table has matched; a null message is enough for a valid result.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "cc1f2fdc8357fb6c97c8e138688f6236", "a4e6ce9338b48d0d18aec95fffd31e67");
    // The helper configuration carries the application context and database name from the Room
    // configuration, plus the callback that performs the creation, migration and validation steps
    // above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory in the configuration builds the concrete SQLite helper; no connection is opened
    // until the database is first used.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Creates the tracker Room uses to notify observers when any of the listed tables changes; the
   * table names must match the ones created above.
   */
  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema declares no full-text-search shadow tables and no
    // views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // All fourteen table names are passed; a table left out of this list would be written without
    // its observers ever being told.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Brand","CMPattern","FabricColor","FabricExtended","Fabric","FabricType","Grid","PaletteColor","Paleta","PatternColorVariation","PatternColorToFabric","Pattern","PrimaryColor","Quilt");
  }

  /**
   * Deletes every row from every table inside one transaction, then compacts the file. It must not
   * be called on the main thread, and it leaves the tables and room_master_table in place.
   */
  @Override
  public void clearAllTables() {
    // Fails immediately when called on the main thread, before any database work starts.
    super.assertNotMainThread();
    // Opening the writable database here may itself run the creation or migration callbacks if no
    // connection is open yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is begun through the base class rather than on _db directly, so Room's own
      // transaction handling applies.
      super.beginTransaction();
      // Defers foreign-key checks until commit, so rows can be deleted in the listed order even
      // when a parent table is cleared before its children (`Fabric` before PatternColorToFabric's
      // parent chain, for example); by commit time every child table is empty too, so the checks
      // pass.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // Deletes run one table at a time; with checks deferred, the order below does not need to
      // follow the foreign-key graph.
      _db.execSQL("DELETE FROM `Brand`");
      _db.execSQL("DELETE FROM `CMPattern`");
      _db.execSQL("DELETE FROM `FabricColor`");
      _db.execSQL("DELETE FROM `FabricExtended`");
      _db.execSQL("DELETE FROM `Fabric`");
      _db.execSQL("DELETE FROM `FabricType`");
      _db.execSQL("DELETE FROM `Grid`");
      _db.execSQL("DELETE FROM `PaletteColor`");
      _db.execSQL("DELETE FROM `Paleta`");
      _db.execSQL("DELETE FROM `PatternColorVariation`");
      _db.execSQL("DELETE FROM `PatternColorToFabric`");
      _db.execSQL("DELETE FROM `Pattern`");
      _db.execSQL("DELETE FROM `PrimaryColor`");
      _db.execSQL("DELETE FROM `Quilt`");
      // Marks the deletions for commit; if any DELETE throws, this is skipped and endTransaction
      // rolls all of them back.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back the transaction; it runs in finally so the transaction is closed
      // even after a failed DELETE.
      super.endTransaction();
      // A full write-ahead-log checkpoint copies committed pages back into the main database file;
      // the cursor it returns is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot run VACUUM inside a transaction, so the file is compacted only when no
      // enclosing transaction is still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO interface to the type converter classes its implementation reports needing, so
   * Room can provide those converters when the DAO is created.
   */
  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BrandDao.class, BrandDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ColorMappingPatternDao.class, ColorMappingPatternDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FabricColorDao.class, FabricColorDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FabricDao.class, FabricDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FabricExtendedDao.class, FabricExtendedDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FabricTypeDao.class, FabricTypeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GridDao.class, GridDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PaletteColorDao.class, PaletteColorDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PaletteDao.class, PaletteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PatternDao.class, PatternDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PrimaryColorDao.class, PrimaryColorDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PatternColorVariationDao.class, PatternColorVariationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PatternColorToFabricDao.class, PatternColorToFabricDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuiltDao.class, QuiltDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Returns an empty set: none of the listed migrations needs a spec object.
   */
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Returns the migrations Room may chain to bring an older stored schema up to date. The
   * autoMigrationSpecs map is not read here; each migration is built only from its own constructor
   * arguments.
   */
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Most entries name their start and end versions explicitly, such as (2, 3) up to (9, 10); the
    // step from 5 to 6 is a NoOpMigration. The last three take no arguments, so their versions are
    // set inside their own classes.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[]{
        new Migration2To3(2, 3),
        new Migration3To4(3, 4),
        new Migration4To5(4, 5),
        new NoOpMigration(5, 6),
        new Migration6To7(6, 7),
        new Migration7To8(7, 8),
        new Migration8To9(8, 9),
        new Migration9To10(9, 10),
        new Migration10To11(),
        new PatternMigration11To12(),
        new Migration12To13()});
    return _autoMigrations;
  }

  /**
   * Double-checked lazy creation: the unlocked read returns the cached DAO on most calls, and only
   * the first callers take the lock.
   */
  @Override
  public BrandDao brandDao() {
    if (_brandDao != null) {
      return _brandDao;
    } else {
      // Locks on this database instance, the same lock all DAO getters share, so two threads
      // racing on the first call still create only one BrandDao_Impl.
      synchronized(this) {
        // Checked again under the lock because another thread may have created the DAO between the
        // unlocked read and acquiring the lock.
        if(_brandDao == null) {
          _brandDao = new BrandDao_Impl(this);
        }
        return _brandDao;
      }
    }
  }

  /**
   * Same lazy pattern as brandDao(): one ColorMappingPatternDao_Impl per database, created on
   * first call.
   */
  @Override
  public ColorMappingPatternDao colorMappingPatternDao() {
    if (_colorMappingPatternDao != null) {
      return _colorMappingPatternDao;
    } else {
      synchronized(this) {
        if(_colorMappingPatternDao == null) {
          _colorMappingPatternDao = new ColorMappingPatternDao_Impl(this);
        }
        return _colorMappingPatternDao;
      }
    }
  }

  /**
   * Returns the single FabricColorDao_Impl for this database, creating it under the shared lock
   * the first time.
   */
  @Override
  public FabricColorDao fabricColorDao() {
    if (_fabricColorDao != null) {
      return _fabricColorDao;
    } else {
      synchronized(this) {
        if(_fabricColorDao == null) {
          _fabricColorDao = new FabricColorDao_Impl(this);
        }
        return _fabricColorDao;
      }
    }
  }

  /**
   * Returns the single FabricDao_Impl, created on first call; later calls skip the lock.
   */
  @Override
  public FabricDao fabricDao() {
    if (_fabricDao != null) {
      return _fabricDao;
    } else {
      synchronized(this) {
        if(_fabricDao == null) {
          _fabricDao = new FabricDao_Impl(this);
        }
        return _fabricDao;
      }
    }
  }

  /**
   * Returns the single FabricExtendedDao_Impl, built once under the instance lock.
   */
  @Override
  public FabricExtendedDao fabricExtendedDao() {
    if (_fabricExtendedDao != null) {
      return _fabricExtendedDao;
    } else {
      synchronized(this) {
        if(_fabricExtendedDao == null) {
          _fabricExtendedDao = new FabricExtendedDao_Impl(this);
        }
        return _fabricExtendedDao;
      }
    }
  }

  /**
   * Returns the single FabricTypeDao_Impl, built once under the instance lock.
   */
  @Override
  public FabricTypeDao fabricTypeDao() {
    if (_fabricTypeDao != null) {
      return _fabricTypeDao;
    } else {
      synchronized(this) {
        if(_fabricTypeDao == null) {
          _fabricTypeDao = new FabricTypeDao_Impl(this);
        }
        return _fabricTypeDao;
      }
    }
  }

  /**
   * Returns the single GridDao_Impl, built once under the instance lock.
   */
  @Override
  public GridDao gridDao() {
    if (_gridDao != null) {
      return _gridDao;
    } else {
      synchronized(this) {
        if(_gridDao == null) {
          _gridDao = new GridDao_Impl(this);
        }
        return _gridDao;
      }
    }
  }

  /**
   * Returns the single PaletteColorDao_Impl, built once under the instance lock.
   */
  @Override
  public PaletteColorDao paletteColorDao() {
    if (_paletteColorDao != null) {
      return _paletteColorDao;
    } else {
      synchronized(this) {
        if(_paletteColorDao == null) {
          _paletteColorDao = new PaletteColorDao_Impl(this);
        }
        return _paletteColorDao;
      }
    }
  }

  /**
   * Returns the single PaletteDao_Impl, which works on the `Paleta` table, built once under the
   * instance lock.
   */
  @Override
  public PaletteDao paletteDao() {
    if (_paletteDao != null) {
      return _paletteDao;
    } else {
      synchronized(this) {
        if(_paletteDao == null) {
          _paletteDao = new PaletteDao_Impl(this);
        }
        return _paletteDao;
      }
    }
  }

  /**
   * Returns the single PatternDao_Impl, built once under the instance lock.
   */
  @Override
  public PatternDao patternDao() {
    if (_patternDao != null) {
      return _patternDao;
    } else {
      synchronized(this) {
        if(_patternDao == null) {
          _patternDao = new PatternDao_Impl(this);
        }
        return _patternDao;
      }
    }
  }

  /**
   * Returns the single PrimaryColorDao_Impl, built once under the instance lock.
   */
  @Override
  public PrimaryColorDao primaryColorDao() {
    if (_primaryColorDao != null) {
      return _primaryColorDao;
    } else {
      synchronized(this) {
        if(_primaryColorDao == null) {
          _primaryColorDao = new PrimaryColorDao_Impl(this);
        }
        return _primaryColorDao;
      }
    }
  }

  /**
   * Returns the single PatternColorVariationDao_Impl, built once under the instance lock.
   */
  @Override
  public PatternColorVariationDao patternColorVariationDao() {
    if (_patternColorVariationDao != null) {
      return _patternColorVariationDao;
    } else {
      synchronized(this) {
        if(_patternColorVariationDao == null) {
          _patternColorVariationDao = new PatternColorVariationDao_Impl(this);
        }
        return _patternColorVariationDao;
      }
    }
  }

  /**
   * Returns the single PatternColorToFabricDao_Impl, built once under the instance lock.
   */
  @Override
  public PatternColorToFabricDao patternColorToFabricDao() {
    if (_patternColorToFabricDao != null) {
      return _patternColorToFabricDao;
    } else {
      synchronized(this) {
        if(_patternColorToFabricDao == null) {
          _patternColorToFabricDao = new PatternColorToFabricDao_Impl(this);
        }
        return _patternColorToFabricDao;
      }
    }
  }

  /**
   * Returns the single QuiltDao_Impl, built once under the instance lock; like every getter here,
   * it never returns null.
   */
  @Override
  public QuiltDao quiltDao() {
    if (_quiltDao != null) {
      return _quiltDao;
    } else {
      synchronized(this) {
        if(_quiltDao == null) {
          _quiltDao = new QuiltDao_Impl(this);
        }
        return _quiltDao;
      }
    }
  }
}
