/*
 * Reproduces an old install. After the application's start has created a current database, the
 * test deletes that file and writes a version-9 file by hand with the framework SQLite API. The
 * app's normal initialization then opens it, so Room must carry the file through every migration
 * step to 14. The queries afterwards check that the old rows survived, that ColorMapping is gone,
 * that the new tables were seeded and that the old-fabric import was queued. tearDown reuses
 * AppDatabaseTest's reset, so later tests get a new file.
 */
package cz.belremex.quiltcat.data.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.WorkManager;

import cz.belremex.quiltcat.domain.workers.utility.ImportOldFabricTableWorker;
import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A file left by the version-9 database is brought up to version 14 by the migration path and then
 * passes Room's schema check, keeping its rows.
 */
@RunWith(RobolectricTestRunner.class)
public class MigrationTest {

    /**
     * Schema statements come first, then one row per table in dependency order: a grid, a pattern
     * on that grid, a fabric, and two mapping rows pointing at both. The Fabric row takes id 1
     * from AUTOINCREMENT on an empty table.
     */
    private static final String[] VERSION_9 = {
            "CREATE TABLE IF NOT EXISTS `Grid` (`idGrid` TEXT NOT NULL, `name` TEXT NOT NULL, `valid` INTEGER NOT NULL, `idProdukt` INTEGER NOT NULL, `jsonFile` TEXT NOT NULL, PRIMARY KEY(`idGrid`))",
            "CREATE UNIQUE INDEX `index_Grid_idGrid` ON `Grid` (`idGrid`)",
            "CREATE  INDEX `index_Grid_idProdukt` ON `Grid` (`idProdukt`)",
            "CREATE TABLE IF NOT EXISTS `Pattern` (`idPattern` TEXT NOT NULL, `name` TEXT NOT NULL, `idGrid` TEXT NOT NULL, `system` INTEGER NOT NULL, `change` INTEGER NOT NULL, `idProdukt` INTEGER NOT NULL, `valid` INTEGER NOT NULL, `imagePath` TEXT NOT NULL, `patches` INTEGER NOT NULL, `colors` INTEGER NOT NULL, `pieces` INTEGER NOT NULL, `hash` TEXT NOT NULL, `isomorfismus` TEXT NOT NULL, `json` TEXT NOT NULL, `jsonFilename` TEXT, `datumVytvoreni` INTEGER NOT NULL, `datumZmeny` INTEGER NOT NULL, `oblibeny` INTEGER NOT NULL, PRIMARY KEY(`idPattern`), FOREIGN KEY(`idGrid`) REFERENCES `Grid`(`idGrid`) ON UPDATE NO ACTION ON DELETE NO ACTION )",
            "CREATE UNIQUE INDEX `index_Pattern_idPattern` ON `Pattern` (`idPattern`)",
            "CREATE  INDEX `index_Pattern_idGrid` ON `Pattern` (`idGrid`)",
            "CREATE  INDEX `index_Pattern_valid` ON `Pattern` (`valid`)",
            "CREATE  INDEX `index_Pattern_idProdukt` ON `Pattern` (`idProdukt`)",
            "CREATE TABLE IF NOT EXISTS `Quilt` (`idQuilt` TEXT NOT NULL, `json` TEXT NOT NULL, `name` TEXT NOT NULL, `datum_vytvoreni` INTEGER NOT NULL, `datum_zmeny` INTEGER NOT NULL, PRIMARY KEY(`idQuilt`))",
            "CREATE UNIQUE INDEX `index_Quilt_idQuilt` ON `Quilt` (`idQuilt`)",
            "CREATE TABLE IF NOT EXISTS `Fabric` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uri` TEXT NOT NULL, `realSize` REAL NOT NULL, `unit` TEXT NOT NULL, `name` TEXT NOT NULL, `datumVytvoreni` INTEGER NOT NULL, `clickUrl` TEXT, `kampan` TEXT)",
            "CREATE  INDEX `index_Fabric_uri` ON `Fabric` (`uri`)",
            "CREATE TABLE IF NOT EXISTS `FabricColor` (`idFabric` INTEGER NOT NULL, `color` INTEGER NOT NULL, PRIMARY KEY(`idFabric`, `color`), FOREIGN KEY(`idFabric`) REFERENCES `Fabric`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
            "CREATE  INDEX `index_FabricColor_idFabric` ON `FabricColor` (`idFabric`)",
            "CREATE TABLE IF NOT EXISTS `CMPattern` (`idPattern` TEXT NOT NULL, `color` TEXT NOT NULL, `idFabric` INTEGER NOT NULL, PRIMARY KEY(`idPattern`, `color`), FOREIGN KEY(`idPattern`) REFERENCES `Pattern`(`idPattern`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`idFabric`) REFERENCES `Fabric`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )",
            "CREATE  INDEX `index_CMPattern_idFabric` ON `CMPattern` (`idFabric`)",
            "CREATE TABLE IF NOT EXISTS `ColorMapping` (`idPattern` TEXT NOT NULL, `color` TEXT NOT NULL, `image` TEXT NOT NULL, PRIMARY KEY(`idPattern`, `color`), FOREIGN KEY(`idPattern`) REFERENCES `Pattern`(`idPattern`) ON UPDATE CASCADE ON DELETE CASCADE )",
            "CREATE  INDEX `IColorMappingIdPattern` ON `ColorMapping` (`idPattern`)",
            "INSERT INTO Grid VALUES ('G004', '4 x 4', 1, 0, 'grids/produkty/0/G004.json')",
            "INSERT INTO Pattern VALUES ('20190101120000', 'Old block', 'G004', 0, 1, 0, 1, '/old.png', 1, 2, 4, 'h', 'i', '{}', NULL, 1, 2, 1)",
            "INSERT INTO Fabric (uri, realSize, unit, name, datumVytvoreni, clickUrl, kampan) VALUES ('file:///f.jpg', 30.5, 'cm', 'Old fabric', 3, 'u', 'k')",
            "INSERT INTO CMPattern VALUES ('20190101120000', '#FF0000', 1)",
            "INSERT INTO ColorMapping VALUES ('20190101120000', '#FF0000', 'file:///f.jpg')",
    };

    @After
    public void tearDown() throws Exception {
        // Closes and forgets the database this test opened, so the next test starts from a new
        // file.
        AppDatabaseTest.resetDatabase(RuntimeEnvironment.getApplication());
    }

    @Test
    public void version9FileMigratesToVersion14KeepingItsRows() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The start-up work opens the database as well, so it has to finish before the file is
        // deleted and replaced.
        AppDatabaseTest.awaitStartup(context);
        // The start of the application created a new database; an old install has a version-9 file.
        if (AppDatabase.instance != null) {
            AppDatabase.instance.close();
        }
        // Forgetting both singletons makes initializeDatabase below build a new database from the
        // file, rather than reuse the instance just closed.
        AppDatabase.instance = null;
        AppDatabaseCallbackManager.instance = null;
        // Removes the file the start-up created, so the version-9 file is written in its place.
        context.deleteDatabase(AppDatabase.DBNAME);

        // Opened through the framework rather than Room, so only the statements below shape the
        // file.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(AppDatabase.DBNAME), null);
        for (String sql : VERSION_9) {
            old.execSQL(sql);
        }
        // Sets SQLite's user_version; Room reads this number to choose the migrations it runs from
        // 9.
        old.setVersion(9);
        old.close();

        // Opening runs 9 -> 14 and Room's schema check; a mismatch throws here.
        AppDatabaseManager.initializeDatabase(context);
        // Asking for the writable database forces the file open if initialization has not done so
        // already.
        SupportSQLiteDatabase db = AppDatabase.getInstance(context).getOpenHelper().getWritableDatabase();

        assertEquals(14, db.getVersion());
        assertEquals("Old block", queryString(db, "SELECT name FROM Pattern WHERE idPattern = '20190101120000'"));
        assertEquals("Old fabric", queryString(db, "SELECT name FROM Fabric WHERE id = 1"));
        // CMPattern keeps its single row; the count comes back as the string "1" through
        // queryString.
        assertEquals("1", queryString(db, "SELECT COUNT(*) FROM CMPattern"));
        assertFalse(exists(db, "ColorMapping"));
        // The specs' post-migration steps filled the new tables.
        assertTrue(Integer.parseInt(queryString(db, "SELECT COUNT(*) FROM Paleta")) > 0);
        assertTrue(Integer.parseInt(queryString(db, "SELECT COUNT(*) FROM PrimaryColor")) > 0);
        assertEquals("6", queryString(db, "SELECT COUNT(*) FROM FabricType"));
        // ... and queued the import of the old fabrics.
        assertEquals(1, WorkManager.getInstance(context)
                .getWorkInfosForUniqueWork(ImportOldFabricTableWorker.class.getSimpleName()).get().size());
    }

    private static String queryString(SupportSQLiteDatabase db, String sql) {
        // Try-with-resources closes the cursor. The assertion fails when the query returns no row,
        // and the first column is read as text, so counts come back as strings.
        try (Cursor cursor = db.query(sql)) {
            assertTrue(cursor.moveToFirst());
            return cursor.getString(0);
        }
    }

    private static boolean exists(SupportSQLiteDatabase db, String table) {
        // Looks the table up by name in sqlite_master; any row returned means the table exists.
        try (Cursor cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?", new Object[]{table})) {
            return cursor.moveToFirst();
        }
    }
}
