/*
 * Builds and opens the app's SQLite database through Room. A RoomOpenHelper delegate creates seven
 * tables with their indices and foreign keys, checks the live schema against the same definitions
 * after a migration, and turns foreign-key enforcement on each time a connection opens.
 * createOpenHelper passes that delegate to the SQLite helper factory from the configuration, and
 * createInvalidationTracker lists the same seven tables so observers hear about writes to them.
 * clearAllTables empties every table in one transaction and then compacts the file. Each DAO
 * getter builds its implementation on first use, passing this database, and then reuses it.
 */
package cz.belremex.quiltcat.repository.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import cz.belremex.quiltcat.repository.database.dao.ColorMappingDao;
import cz.belremex.quiltcat.repository.database.dao.ColorMappingDao_Impl;
import cz.belremex.quiltcat.repository.database.dao.FabricDao;
import cz.belremex.quiltcat.repository.database.dao.FabricDao_Impl;
import cz.belremex.quiltcat.repository.database.dao.GridDao;
import cz.belremex.quiltcat.repository.database.dao.GridDao_Impl;
import cz.belremex.quiltcat.repository.database.dao.PatternDao;
import cz.belremex.quiltcat.repository.database.dao.PatternDao_Impl;
import cz.belremex.quiltcat.repository.database.dao.QuiltDao;
import cz.belremex.quiltcat.repository.database.dao.QuiltDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Unchecked and deprecation warnings from the Room APIs used below are silenced for the whole
 * class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field is volatile so that a thread taking the unlocked fast path in its getter sees a
  // fully built instance once another thread has published it.
  public volatile GridDao _gridDao;

  public volatile PatternDao _patternDao;

  public volatile QuiltDao _quiltDao;

  public volatile FabricDao _fabricDao;

  public volatile ColorMappingDao _colorMappingDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 9 is the schema version handed to RoomOpenHelper; it decides whether a database on disk
    // must be created, migrated or opened as is.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(9) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The columns, nullability and primary keys here must match the maps in validateMigration
        // exactly, or a migrated database fails that check with an IllegalStateException.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Grid` (`idGrid` TEXT NOT NULL, `name` TEXT NOT NULL, `valid` INTEGER NOT NULL, `idProdukt` INTEGER NOT NULL, `jsonFile` TEXT NOT NULL, PRIMARY KEY(`idGrid`))");
        _db.execSQL("CREATE UNIQUE INDEX `index_Grid_idGrid` ON `Grid` (`idGrid`)");
        _db.execSQL("CREATE  INDEX `index_Grid_idProdukt` ON `Grid` (`idProdukt`)");
        // The foreign key to Grid uses NO ACTION, so deleting or re-keying a Grid row that a
        // Pattern row still references fails once the statement ends, or at commit while foreign
        // keys are deferred.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Pattern` (`idPattern` TEXT NOT NULL, `name` TEXT NOT NULL, `idGrid` TEXT NOT NULL, `system` INTEGER NOT NULL, `change` INTEGER NOT NULL, `idProdukt` INTEGER NOT NULL, `valid` INTEGER NOT NULL, `imagePath` TEXT NOT NULL, `patches` INTEGER NOT NULL, `colors` INTEGER NOT NULL, `pieces` INTEGER NOT NULL, `hash` TEXT NOT NULL, `isomorfismus` TEXT NOT NULL, `json` TEXT NOT NULL, `jsonFilename` TEXT, `datumVytvoreni` INTEGER NOT NULL, `datumZmeny` INTEGER NOT NULL, `oblibeny` INTEGER NOT NULL, PRIMARY KEY(`idPattern`), FOREIGN KEY(`idGrid`) REFERENCES `Grid`(`idGrid`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE UNIQUE INDEX `index_Pattern_idPattern` ON `Pattern` (`idPattern`)");
        _db.execSQL("CREATE  INDEX `index_Pattern_idGrid` ON `Pattern` (`idGrid`)");
        _db.execSQL("CREATE  INDEX `index_Pattern_valid` ON `Pattern` (`valid`)");
        _db.execSQL("CREATE  INDEX `index_Pattern_idProdukt` ON `Pattern` (`idProdukt`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Quilt` (`idQuilt` TEXT NOT NULL, `json` TEXT NOT NULL, `name` TEXT NOT NULL, `datum_vytvoreni` INTEGER NOT NULL, `datum_zmeny` INTEGER NOT NULL, PRIMARY KEY(`idQuilt`))");
        _db.execSQL("CREATE UNIQUE INDEX `index_Quilt_idQuilt` ON `Quilt` (`idQuilt`)");
        // Fabric is the only table with an AUTOINCREMENT key, so its ids keep growing and are not
        // handed out again after rows are deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Fabric` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uri` TEXT NOT NULL, `realSize` REAL NOT NULL, `unit` TEXT NOT NULL, `name` TEXT NOT NULL, `datumVytvoreni` INTEGER NOT NULL, `clickUrl` TEXT, `kampan` TEXT)");
        _db.execSQL("CREATE  INDEX `index_Fabric_uri` ON `Fabric` (`uri`)");
        // Cascading on idFabric means deleting Fabric row 7 also deletes every FabricColor row
        // with idFabric 7, and changing that id rewrites them; the composite key allows each color
        // only once per fabric.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FabricColor` (`idFabric` INTEGER NOT NULL, `color` INTEGER NOT NULL, PRIMARY KEY(`idFabric`, `color`), FOREIGN KEY(`idFabric`) REFERENCES `Fabric`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE  INDEX `index_FabricColor_idFabric` ON `FabricColor` (`idFabric`)");
        // The key (idPattern, color) lets a pattern map each color to exactly one fabric, so
        // inserting a second row with the same pair violates the primary key. Deleting either the
        // pattern or the fabric removes the row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CMPattern` (`idPattern` TEXT NOT NULL, `color` TEXT NOT NULL, `idFabric` INTEGER NOT NULL, PRIMARY KEY(`idPattern`, `color`), FOREIGN KEY(`idPattern`) REFERENCES `Pattern`(`idPattern`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`idFabric`) REFERENCES `Fabric`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE  INDEX `index_CMPattern_idFabric` ON `CMPattern` (`idFabric`)");
        // ColorMapping shares the composite key of CMPattern but holds an image text in place of a
        // fabric id, and it is removed along with its pattern.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ColorMapping` (`idPattern` TEXT NOT NULL, `color` TEXT NOT NULL, `image` TEXT NOT NULL, PRIMARY KEY(`idPattern`, `color`), FOREIGN KEY(`idPattern`) REFERENCES `Pattern`(`idPattern`) ON UPDATE CASCADE ON DELETE CASCADE )");
        _db.execSQL("CREATE  INDEX `IColorMappingIdPattern` ON `ColorMapping` (`idPattern`)");
        // The master table holds a single row with id 42 whose stored hash RoomOpenHelper compares
        // with the hash passed into its constructor.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites an existing row 42 instead of failing, so the value must
        // stay equal to the first hash string given to RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"a84f8eaaa8622d5d1199c2f59d02b9ed\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // room_master_table is not dropped here; a later createAllTables rewrites its row through
        // INSERT OR REPLACE.
        _db.execSQL("DROP TABLE IF EXISTS `Grid`");
        _db.execSQL("DROP TABLE IF EXISTS `Pattern`");
        _db.execSQL("DROP TABLE IF EXISTS `Quilt`");
        _db.execSQL("DROP TABLE IF EXISTS `Fabric`");
        _db.execSQL("DROP TABLE IF EXISTS `FabricColor`");
        _db.execSQL("DROP TABLE IF EXISTS `CMPattern`");
        _db.execSQL("DROP TABLE IF EXISTS `ColorMapping`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were registered, so the loop is skipped; otherwise
        // callbacks run in the order they were added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before anything else so that code reached from the tracker setup or
        // from the callbacks already finds this connection.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the invalidation tracker on this connection so that changes to the tracked
        // tables can be reported to observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs after migrations: for each table it builds the expected TableInfo, reads the real one
      // from the database and throws on the first table that differs in columns, foreign keys or
      // indices. The exception text includes both forms for comparison.
      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsGrid = new HashMap<String, TableInfo.Column>(5);
        // The last argument is the column's position in the primary key, with 0 meaning it is not
        // part of it; idGrid is the single key column, so it gets 1.
        _columnsGrid.put("idGrid", new TableInfo.Column("idGrid", "TEXT", true, 1));
        _columnsGrid.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsGrid.put("valid", new TableInfo.Column("valid", "INTEGER", true, 0));
        _columnsGrid.put("idProdukt", new TableInfo.Column("idProdukt", "INTEGER", true, 0));
        _columnsGrid.put("jsonFile", new TableInfo.Column("jsonFile", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGrid = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGrid = new HashSet<TableInfo.Index>(2);
        _indicesGrid.add(new TableInfo.Index("index_Grid_idGrid", true, Arrays.asList("idGrid")));
        _indicesGrid.add(new TableInfo.Index("index_Grid_idProdukt", false, Arrays.asList("idProdukt")));
        final TableInfo _infoGrid = new TableInfo("Grid", _columnsGrid, _foreignKeysGrid, _indicesGrid);
        final TableInfo _existingGrid = TableInfo.read(_db, "Grid");
        // TableInfo.equals compares the whole structure, so one extra index or a nullability
        // change in the real table is enough to throw.
        if (!_infoGrid.equals(_existingGrid)) {
          throw new IllegalStateException("Migration didn't properly handle Grid(cz.belremex.quiltcat.repository.database.entity.GridTable).\n"
                  + " Expected:\n" + _infoGrid + "\n"
                  + " Found:\n" + _existingGrid);
        }
        final HashMap<String, TableInfo.Column> _columnsPattern = new HashMap<String, TableInfo.Column>(18);
        _columnsPattern.put("idPattern", new TableInfo.Column("idPattern", "TEXT", true, 1));
        _columnsPattern.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsPattern.put("idGrid", new TableInfo.Column("idGrid", "TEXT", true, 0));
        _columnsPattern.put("system", new TableInfo.Column("system", "INTEGER", true, 0));
        _columnsPattern.put("change", new TableInfo.Column("change", "INTEGER", true, 0));
        _columnsPattern.put("idProdukt", new TableInfo.Column("idProdukt", "INTEGER", true, 0));
        _columnsPattern.put("valid", new TableInfo.Column("valid", "INTEGER", true, 0));
        _columnsPattern.put("imagePath", new TableInfo.Column("imagePath", "TEXT", true, 0));
        _columnsPattern.put("patches", new TableInfo.Column("patches", "INTEGER", true, 0));
        _columnsPattern.put("colors", new TableInfo.Column("colors", "INTEGER", true, 0));
        _columnsPattern.put("pieces", new TableInfo.Column("pieces", "INTEGER", true, 0));
        _columnsPattern.put("hash", new TableInfo.Column("hash", "TEXT", true, 0));
        _columnsPattern.put("isomorfismus", new TableInfo.Column("isomorfismus", "TEXT", true, 0));
        _columnsPattern.put("json", new TableInfo.Column("json", "TEXT", true, 0));
        // jsonFilename is the only Pattern column allowed to be null, matching the missing NOT
        // NULL in createAllTables.
        _columnsPattern.put("jsonFilename", new TableInfo.Column("jsonFilename", "TEXT", false, 0));
        _columnsPattern.put("datumVytvoreni", new TableInfo.Column("datumVytvoreni", "INTEGER", true, 0));
        _columnsPattern.put("datumZmeny", new TableInfo.Column("datumZmeny", "INTEGER", true, 0));
        _columnsPattern.put("oblibeny", new TableInfo.Column("oblibeny", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPattern = new HashSet<TableInfo.ForeignKey>(1);
        // The arguments are referenced table, ON DELETE action, ON UPDATE action, local columns
        // and referenced columns, in that order.
        _foreignKeysPattern.add(new TableInfo.ForeignKey("Grid", "NO ACTION", "NO ACTION", Arrays.asList("idGrid"), Arrays.asList("idGrid")));
        final HashSet<TableInfo.Index> _indicesPattern = new HashSet<TableInfo.Index>(4);
        _indicesPattern.add(new TableInfo.Index("index_Pattern_idPattern", true, Arrays.asList("idPattern")));
        _indicesPattern.add(new TableInfo.Index("index_Pattern_idGrid", false, Arrays.asList("idGrid")));
        _indicesPattern.add(new TableInfo.Index("index_Pattern_valid", false, Arrays.asList("valid")));
        _indicesPattern.add(new TableInfo.Index("index_Pattern_idProdukt", false, Arrays.asList("idProdukt")));
        final TableInfo _infoPattern = new TableInfo("Pattern", _columnsPattern, _foreignKeysPattern, _indicesPattern);
        final TableInfo _existingPattern = TableInfo.read(_db, "Pattern");
        if (!_infoPattern.equals(_existingPattern)) {
          throw new IllegalStateException("Migration didn't properly handle Pattern(cz.belremex.quiltcat.repository.database.entity.PatternTable).\n"
                  + " Expected:\n" + _infoPattern + "\n"
                  + " Found:\n" + _existingPattern);
        }
        final HashMap<String, TableInfo.Column> _columnsQuilt = new HashMap<String, TableInfo.Column>(5);
        _columnsQuilt.put("idQuilt", new TableInfo.Column("idQuilt", "TEXT", true, 1));
        _columnsQuilt.put("json", new TableInfo.Column("json", "TEXT", true, 0));
        _columnsQuilt.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsQuilt.put("datum_vytvoreni", new TableInfo.Column("datum_vytvoreni", "INTEGER", true, 0));
        _columnsQuilt.put("datum_zmeny", new TableInfo.Column("datum_zmeny", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuilt = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuilt = new HashSet<TableInfo.Index>(1);
        _indicesQuilt.add(new TableInfo.Index("index_Quilt_idQuilt", true, Arrays.asList("idQuilt")));
        final TableInfo _infoQuilt = new TableInfo("Quilt", _columnsQuilt, _foreignKeysQuilt, _indicesQuilt);
        final TableInfo _existingQuilt = TableInfo.read(_db, "Quilt");
        if (!_infoQuilt.equals(_existingQuilt)) {
          throw new IllegalStateException("Migration didn't properly handle Quilt(cz.belremex.quiltcat.repository.database.entity.QuiltTable).\n"
                  + " Expected:\n" + _infoQuilt + "\n"
                  + " Found:\n" + _existingQuilt);
        }
        final HashMap<String, TableInfo.Column> _columnsFabric = new HashMap<String, TableInfo.Column>(8);
        // id is INTEGER with primary-key position 1; the AUTOINCREMENT keyword itself is not part
        // of this comparison.
        _columnsFabric.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsFabric.put("uri", new TableInfo.Column("uri", "TEXT", true, 0));
        _columnsFabric.put("realSize", new TableInfo.Column("realSize", "REAL", true, 0));
        _columnsFabric.put("unit", new TableInfo.Column("unit", "TEXT", true, 0));
        _columnsFabric.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsFabric.put("datumVytvoreni", new TableInfo.Column("datumVytvoreni", "INTEGER", true, 0));
        // clickUrl and kampan are the nullable Fabric columns, so a row may leave either one out.
        _columnsFabric.put("clickUrl", new TableInfo.Column("clickUrl", "TEXT", false, 0));
        _columnsFabric.put("kampan", new TableInfo.Column("kampan", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFabric = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFabric = new HashSet<TableInfo.Index>(1);
        _indicesFabric.add(new TableInfo.Index("index_Fabric_uri", false, Arrays.asList("uri")));
        final TableInfo _infoFabric = new TableInfo("Fabric", _columnsFabric, _foreignKeysFabric, _indicesFabric);
        final TableInfo _existingFabric = TableInfo.read(_db, "Fabric");
        if (!_infoFabric.equals(_existingFabric)) {
          throw new IllegalStateException("Migration didn't properly handle Fabric(cz.belremex.quiltcat.repository.database.entity.FabricTable).\n"
                  + " Expected:\n" + _infoFabric + "\n"
                  + " Found:\n" + _existingFabric);
        }
        final HashMap<String, TableInfo.Column> _columnsFabricColor = new HashMap<String, TableInfo.Column>(2);
        _columnsFabricColor.put("idFabric", new TableInfo.Column("idFabric", "INTEGER", true, 1));
        // Composite keys number their columns in key order: idFabric is position 1 and color is
        // position 2, as in PRIMARY KEY(idFabric, color).
        _columnsFabricColor.put("color", new TableInfo.Column("color", "INTEGER", true, 2));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFabricColor = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysFabricColor.add(new TableInfo.ForeignKey("Fabric", "CASCADE", "CASCADE", Arrays.asList("idFabric"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesFabricColor = new HashSet<TableInfo.Index>(1);
        _indicesFabricColor.add(new TableInfo.Index("index_FabricColor_idFabric", false, Arrays.asList("idFabric")));
        final TableInfo _infoFabricColor = new TableInfo("FabricColor", _columnsFabricColor, _foreignKeysFabricColor, _indicesFabricColor);
        final TableInfo _existingFabricColor = TableInfo.read(_db, "FabricColor");
        if (!_infoFabricColor.equals(_existingFabricColor)) {
          throw new IllegalStateException("Migration didn't properly handle FabricColor(cz.belremex.quiltcat.repository.database.entity.FabricColorTable).\n"
                  + " Expected:\n" + _infoFabricColor + "\n"
                  + " Found:\n" + _existingFabricColor);
        }
        final HashMap<String, TableInfo.Column> _columnsCMPattern = new HashMap<String, TableInfo.Column>(3);
        _columnsCMPattern.put("idPattern", new TableInfo.Column("idPattern", "TEXT", true, 1));
        _columnsCMPattern.put("color", new TableInfo.Column("color", "TEXT", true, 2));
        _columnsCMPattern.put("idFabric", new TableInfo.Column("idFabric", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCMPattern = new HashSet<TableInfo.ForeignKey>(2);
        // CMPattern needs two foreign keys, to Pattern and to Fabric, both cascading on delete and
        // update as declared in createAllTables.
        _foreignKeysCMPattern.add(new TableInfo.ForeignKey("Pattern", "CASCADE", "CASCADE", Arrays.asList("idPattern"), Arrays.asList("idPattern")));
        _foreignKeysCMPattern.add(new TableInfo.ForeignKey("Fabric", "CASCADE", "CASCADE", Arrays.asList("idFabric"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCMPattern = new HashSet<TableInfo.Index>(1);
        _indicesCMPattern.add(new TableInfo.Index("index_CMPattern_idFabric", false, Arrays.asList("idFabric")));
        final TableInfo _infoCMPattern = new TableInfo("CMPattern", _columnsCMPattern, _foreignKeysCMPattern, _indicesCMPattern);
        final TableInfo _existingCMPattern = TableInfo.read(_db, "CMPattern");
        if (!_infoCMPattern.equals(_existingCMPattern)) {
          throw new IllegalStateException("Migration didn't properly handle CMPattern(cz.belremex.quiltcat.repository.database.entity.ColorMappingPatternTable).\n"
                  + " Expected:\n" + _infoCMPattern + "\n"
                  + " Found:\n" + _existingCMPattern);
        }
        final HashMap<String, TableInfo.Column> _columnsColorMapping = new HashMap<String, TableInfo.Column>(3);
        _columnsColorMapping.put("idPattern", new TableInfo.Column("idPattern", "TEXT", true, 1));
        _columnsColorMapping.put("color", new TableInfo.Column("color", "TEXT", true, 2));
        _columnsColorMapping.put("image", new TableInfo.Column("image", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysColorMapping = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysColorMapping.add(new TableInfo.ForeignKey("Pattern", "CASCADE", "CASCADE", Arrays.asList("idPattern"), Arrays.asList("idPattern")));
        final HashSet<TableInfo.Index> _indicesColorMapping = new HashSet<TableInfo.Index>(1);
        // This index name differs from the index_Table_column pattern of the others, and the check
        // requires the same name both here and in createAllTables.
        _indicesColorMapping.add(new TableInfo.Index("IColorMappingIdPattern", false, Arrays.asList("idPattern")));
        final TableInfo _infoColorMapping = new TableInfo("ColorMapping", _columnsColorMapping, _foreignKeysColorMapping, _indicesColorMapping);
        final TableInfo _existingColorMapping = TableInfo.read(_db, "ColorMapping");
        if (!_infoColorMapping.equals(_existingColorMapping)) {
          throw new IllegalStateException("Migration didn't properly handle ColorMapping(cz.belremex.quiltcat.repository.database.entity.ColorMappingTable).\n"
                  + " Expected:\n" + _infoColorMapping + "\n"
                  + " Found:\n" + _existingColorMapping);
        }
      }
    }, "a84f8eaaa8622d5d1199c2f59d02b9ed", "7320dd1767ec1cc6e06f9a71f0ba7dba");
    // The helper configuration carries the context, the database file name and the open callback
    // built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The concrete helper comes from the factory set in the Room configuration, so how the file is
    // actually opened depends on that factory.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // The names must match the created tables; any table missing from this list would not notify
    // observers when its rows change.
    return new InvalidationTracker(this, "Grid","Pattern","Quilt","Fabric","FabricColor","CMPattern","ColorMapping");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, since the deletes, checkpoint and VACUUM below can
    // block for a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // On API 21 and newer foreign-key checks can be deferred until commit; older versions switch
    // enforcement off for the whole operation instead.
    final boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // With checks deferred, deleting Grid rows while Pattern rows still point at them does not
        // fail at once; the check runs at commit, when both tables are empty.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Deleting a Pattern row cascades to its CMPattern and ColorMapping rows, and deleting
      // Fabric cascades to FabricColor and CMPattern, so the later deletes may find those tables
      // already empty.
      _db.execSQL("DELETE FROM `Pattern`");
      _db.execSQL("DELETE FROM `Grid`");
      _db.execSQL("DELETE FROM `Quilt`");
      _db.execSQL("DELETE FROM `Fabric`");
      _db.execSQL("DELETE FROM `FabricColor`");
      _db.execSQL("DELETE FROM `CMPattern`");
      _db.execSQL("DELETE FROM `ColorMapping`");
      // Unless this is reached, endTransaction rolls back every delete above, for example when one
      // statement throws.
      super.setTransactionSuccessful();
    } finally {
      // Runs even after an exception, so the transaction is always closed and, on older APIs,
      // foreign keys are switched back on.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A full WAL checkpoint writes logged pages back into the main file before VACUUM; the
      // returned cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public GridDao gridDao() {
    // Fast path with no lock: once the DAO exists, every later call returns the same instance.
    if (_gridDao != null) {
      return _gridDao;
    } else {
      synchronized(this) {
        // Checked again under the lock because another thread may have built the DAO between the
        // first check and entering synchronized; without this recheck two instances could be
        // created.
        if(_gridDao == null) {
          _gridDao = new GridDao_Impl(this);
        }
        return _gridDao;
      }
    }
  }

  @Override
  public PatternDao patternDao() {
    if (_patternDao != null) {
      return _patternDao;
    } else {
      synchronized(this) {
        if(_patternDao == null) {
          // The DAO gets this database so its queries go through the same open helper and
          // invalidation tracker.
          _patternDao = new PatternDao_Impl(this);
        }
        return _patternDao;
      }
    }
  }

  @Override
  public QuiltDao quiltDao() {
    if (_quiltDao != null) {
      return _quiltDao;
    } else {
      synchronized(this) {
        if(_quiltDao == null) {
          // Same double-checked pattern as gridDao, locking on this database instance.
          _quiltDao = new QuiltDao_Impl(this);
        }
        return _quiltDao;
      }
    }
  }

  @Override
  public FabricDao fabricDao() {
    if (_fabricDao != null) {
      return _fabricDao;
    } else {
      synchronized(this) {
        if(_fabricDao == null) {
          // Created at most once per database instance, so every caller shares one FabricDao.
          _fabricDao = new FabricDao_Impl(this);
        }
        return _fabricDao;
      }
    }
  }

  @Override
  public ColorMappingDao colorMappingDao() {
    if (_colorMappingDao != null) {
      return _colorMappingDao;
    } else {
      synchronized(this) {
        if(_colorMappingDao == null) {
          // The last of the five lazily built DAOs, following the same null check, lock and
          // recheck as the others.
          _colorMappingDao = new ColorMappingDao_Impl(this);
        }
        return _colorMappingDao;
      }
    }
  }
}
