/*
 * A Room database of seven entity tables at schema version 9, built once per process and shared
 * through INSTANCE. getDatabase builds it on disk and getDatabaseInMemory builds it in memory;
 * both check the same INSTANCE, so whichever runs first decides which kind later callers get. Room
 * runs the registered steps one after another from the stored version, for example 6 then 7_8 and
 * 8_9 for a version 6 file. Migration 3→4 needs a Context to read asset files, so it is created
 * inside the builders just before build; the other steps are static constants.
 */
package cz.belremex.quiltcat.repository.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.common.base.Preconditions;
import com.google.gson.Gson;

import cz.belremex.quiltcat.core.develop.SQLiteHelper;
import cz.belremex.quiltcat.ext.firebase.Crashlytics;
import cz.belremex.quiltcat.quilt.parts.JsonGrid;
import cz.belremex.quiltcat.repository.AssetRepository;
import cz.belremex.quiltcat.repository.database.dao.ColorMappingDao;
import cz.belremex.quiltcat.repository.database.dao.FabricDao;
import cz.belremex.quiltcat.repository.database.dao.GridDao;
import cz.belremex.quiltcat.repository.database.dao.PatternDao;
import cz.belremex.quiltcat.repository.database.dao.QuiltDao;
import cz.belremex.quiltcat.repository.database.entity.ColorMappingPatternTable;
import cz.belremex.quiltcat.repository.database.entity.ColorMappingTable;
import cz.belremex.quiltcat.repository.database.entity.FabricColorTable;
import cz.belremex.quiltcat.repository.database.entity.FabricTable;
import cz.belremex.quiltcat.repository.database.entity.GridTable;
import cz.belremex.quiltcat.repository.database.entity.PatternTable;
import cz.belremex.quiltcat.repository.database.entity.QuiltTable;
import cz.belremex.quiltcat.utility.UtilityTextFile;

import java.io.IOException;
import java.util.List;

import unnamed.AppDatabaseCallback;
import unnamed.MessageBuilder;

@Database(entities = {GridTable.class, PatternTable.class, QuiltTable.class, FabricTable.class, FabricColorTable.class, ColorMappingPatternTable.class, ColorMappingTable.class}, version = 9)
@TypeConverters({DatabaseTypeConverter.class})
public abstract class AppDatabase extends RoomDatabase {

    // This file name is used by deleteDatabase, exists and getDatabase.
    public static final String DBNAME = "QuiltCat2.db";

    public static AppDatabase INSTANCE;
    // Stays null until one of the builder methods first runs.
    public static Migration MIGRATION3_4;

    public abstract GridDao gridDao();

    public abstract PatternDao patternDao();

    public abstract QuiltDao quiltDao();

    public abstract ColorMappingDao colorMappingDao();

    public abstract FabricDao fabricDao();

    // Removes the database file through the Context and returns its result.
    public static boolean deleteDatabase(@NonNull Context context) {
        return context.deleteDatabase(DBNAME);
    }

    // Checks for the on-disk file only, so it says nothing about an in-memory database.
    public static boolean exists(@NonNull Context context) {
        return context.getDatabasePath(DBNAME).exists();
    }

    @NonNull
    public static synchronized AppDatabase getDatabase(@NonNull final Context context) {
        if (INSTANCE == null) {
            MIGRATION3_4 = new Migration_3_4(context.getApplicationContext());
            INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DBNAME)
                    .addCallback(new AppDatabaseCallback(context))
                    .addMigrations(MIGRATION1_2, MIGRATION2_3, MIGRATION3_4, MIGRATION4_5, MIGRATION5_6)
                    .addMigrations(MIGRATION6_7, MIGRATION7_8, MIGRATION8_9)
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return INSTANCE;
    }

    @NonNull
    public static synchronized AppDatabase getDatabaseInMemory(@NonNull final Context context) {
        if (INSTANCE == null) {
            MIGRATION3_4 = new Migration_3_4(context.getApplicationContext());
            INSTANCE = Room.inMemoryDatabaseBuilder(context.getApplicationContext(), AppDatabase.class)
                    .addCallback(new AppDatabaseCallback(context))
                    .addMigrations(MIGRATION1_2, MIGRATION2_3, MIGRATION3_4, MIGRATION4_5, MIGRATION5_6)
                    .addMigrations(MIGRATION6_7, MIGRATION7_8, MIGRATION8_9)
                    .build();
        }
        return INSTANCE;
    }


    //region migrace z verze na vezi

    public static final Migration MIGRATION1_2 = new Migration_1_2();
    // Steps 2→3 and 5→6 leave the schema unchanged. Registering them keeps the chain complete, so
    // Room does not fall back to dropping the tables at those versions.
    public static final Migration MIGRATION2_3 = new EmptyMigration(2, 3);
    public static final Migration MIGRATION4_5 = new Migration_4_5();
    public static final Migration MIGRATION5_6 = new EmptyMigration(5, 6);
    public static final Migration MIGRATION6_7 = new Migration_6_7();
    public static final Migration MIGRATION7_8 = new Migration_7_8();
    public static final Migration MIGRATION8_9 = new Migration_8_9();


    public static class EmptyMigration extends Migration {

        public EmptyMigration(int startVersion, int endVersion) {
            super(startVersion, endVersion);
        }

        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Logs a warning naming the versions, for example "empty migrate: 2->3".
            Log.w("AppDatabase", MessageBuilder.create("empty migrate: ").append(this.startVersion).append("->").append(this.endVersion).toString());
        }
    }

    // Adds the ColorMapping table, keyed by pattern and color. Updates and deletes of a Pattern
    // row cascade to its mappings.
    public static class Migration_1_2 extends Migration {

        public Migration_1_2() {
            super(1, 2);
        }

        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

            //tabulka colormapping
            String querry = "CREATE TABLE ColorMapping ( " +
                    "idPattern TEXT NOT NULL, " +
                    "color     TEXT NOT NULL, " +
                    "image     TEXT NOT NULL, " +
                    "PRIMARY KEY ( " +
                    "    idPattern, " +
                    "    color " +
                    "             ), " +
                    "FOREIGN KEY ( " +
                    "idPattern " +
                    "            )  " +
                    "REFERENCES Pattern(idPattern) " +
                    " ON UPDATE CASCADE ON DELETE CASCADE" +
                    ")";
            // The index on idPattern speeds up lookups and the cascades by pattern.
            database.execSQL(querry);

            //index
            database.execSQL("CREATE INDEX IColorMappingIdPattern ON ColorMapping (idPattern)");
        }
    }

    public static class Migration_3_4 extends Migration {

        /**
         * Used to build the AssetRepository and to open asset files during the migration.
         */
        public final Context context;

        public Migration_3_4(@NonNull Context context) {
            super(3, 4);
            this.context = context;
        }

        /**
         * Lists the product files under grids/produkty and reads each one with Gson as a JsonGrid.
         * A Grid row is inserted only when none exists yet with the same idGrid, so running this
         * again adds nothing twice. A grid is marked valid only when its product is 0; for example
         * product 2 gives valid false and idProdukt 2.
         */
        public final void insertGridsFromAssets(@NonNull SupportSQLiteDatabase database) throws IOException {
            AssetRepository repository = new AssetRepository(context);
            Preconditions.checkNotNull(repository);
            List<AssetRepository.AssetProductFile> gridsfile = repository.assetsFileList("grids/produkty");

            Preconditions.checkNotNull(gridsfile);

            for (AssetRepository.AssetProductFile file : gridsfile) {
                Preconditions.checkNotNull(database);
                Preconditions.checkNotNull(file);
                Gson gson = new Gson();
                String fileName = file.fileName();
                JsonGrid grid = gson.fromJson(UtilityTextFile.readTextStream(context.getAssets().open(fileName)), JsonGrid.class);
                // Looks up the id parsed from the file, so rows that already exist are kept as
                // they are.
                Cursor cursor = database.query("SELECT * FROM Grid WHERE idGrid = ?", new Object[]{grid.id});
                // insert only grids that are not in the table yet
                if (cursor.getCount() == 0) {
                    boolean valid = file.product() == 0;
                    ContentValues values = new ContentValues();
                    values.put("idGrid", grid.id);
                    values.put("name", grid.name);
                    values.put("valid", Boolean.valueOf(valid));
                    values.put("idProdukt", Integer.valueOf(file.product()));
                    values.put("jsonFile", file.fileName());
                    database.insert("Grid", 3, values);
                }
                cursor.close();
            }
        }

        /**
         * Only IOException is caught and logged. The step then finishes with whatever grids were
         * inserted before the error, and Room still records version 4.
         */
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            try {
                insertGridsFromAssets(database);
            } catch (IOException e) {
                Log.e("Migration_3_4", "migrate: ", e);
                e.printStackTrace();
            }
        }
    }

    // Creates the Quilt table. The index name follows Room's index_<table>_<column> pattern.
    public static class Migration_4_5 extends Migration {

        public Migration_4_5() {
            super(4, 5);
        }

        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            Log.i("Migration_4_5", "migrate: ");

            //tabulka quilt
            String querry = "CREATE TABLE Quilt ( " +
                    "idQuilt        TEXT    PRIMARY KEY UNIQUE NOT NULL, " +
                    "name           TEXT         NOT NULL, " +
                    "json           TEXT         NOT NULL, " +
                    "datum_vytvoreni INTEGER     NOT NULL, " +
                    "datum_zmeny     INTEGER     NOT NULL);";
            database.execSQL(querry);

            //index

            database.execSQL("CREATE UNIQUE INDEX 'index_Quilt_idQuilt' ON 'Quilt' ('idQuilt')");
        }
    }

    // Creates the Fabric, FabricColor and CMPattern tables with their indexes first. Only then
    // does importData run, because it writes into Fabric and CMPattern.
    public static class Migration_6_7 extends Migration {

        public Migration_6_7() {
            super(6, 7);
        }

        public void importData(@NonNull SupportSQLiteDatabase database) {
            try {

                // Each ColorMapping image becomes a Fabric row, filled with fixed size, unit,
                // empty name and creation-time values. OR IGNORE skips any row that would break a
                // constraint instead of stopping the statement.
                database.execSQL("INSERT OR IGNORE INTO Fabric (uri, realSize, unit, name, datumVytvoreni) SELECT image, 304.799, \"in\", \"\", 1607804378666 FROM ColorMapping");
                // Joins the old mappings to the new Fabric rows on image = uri, so each mapping
                // gets the id of its fabric.
                database.execSQL("INSERT OR IGNORE INTO CMPattern (idPattern, color, idFabric) SELECT ColorMapping.idPattern, ColorMapping.color, Fabric.id  FROM Fabric, ColorMapping WHERE ColorMapping.image = Fabric.uri");

                //smazat vadny vzorec
                database.execSQL("DELETE FROM Pattern WHERE idPattern='20170727113615'");
                database.execSQL("DELETE FROM Pattern WHERE idPattern='20180527074407'");
                database.execSQL("DELETE FROM Pattern WHERE idPattern='20180107115735'");
                database.execSQL("DELETE FROM Pattern WHERE idPattern='20180531021422'");

            } catch (Exception e) {
                Crashlytics.recordException(e);
            }
        }

        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // The helper creates each table and then runs the index statements given with it.
            SQLiteHelper helper = new SQLiteHelper(database);

            helper.createTableAndIndexes("CREATE TABLE `Fabric` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uri` TEXT NOT NULL, `realSize` REAL NOT NULL, `unit` TEXT NOT NULL, `name` TEXT NOT NULL, `datumVytvoreni` INTEGER NOT NULL)", FabricTable.CREATE_INDEX);
            helper.createTableAndIndexes("CREATE TABLE `FabricColor` (`idFabric` INTEGER NOT NULL, `color` INTEGER NOT NULL, PRIMARY KEY(`idFabric`, `color`), FOREIGN KEY(`idFabric`) REFERENCES `Fabric`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )", FabricColorTable.CREATE_INDEX);
            helper.createTableAndIndexes("CREATE TABLE `CMPattern` (`idPattern` TEXT NOT NULL, `color` TEXT NOT NULL, `idFabric` INTEGER NOT NULL, PRIMARY KEY(`idPattern`, `color`), FOREIGN KEY(`idPattern`) REFERENCES `Pattern`(`idPattern`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`idFabric`) REFERENCES `Fabric`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )", ColorMappingPatternTable.CREATE_INDEX);

            importData(database);
        }
    }

    // Deletes the listed Pattern rows. Deleting an id that is already gone matches no rows, so
    // repeating these deletes from an earlier step does nothing.
    public static class Migration_7_8 extends Migration {
        public Migration_7_8() {
            super(7, 8);
        }

        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            try {
                //smazat vadny vzorec
                database.execSQL("DELETE FROM Pattern WHERE idPattern='20170727113615'");

                //smazat vadny vzorec 
                database.execSQL("DELETE FROM Pattern WHERE idPattern='20180527074407'");

                //smazat vadny vzorec
                database.execSQL("DELETE FROM Pattern WHERE idPattern='20180107115735'");

            } catch (Exception e) {
                Crashlytics.recordException(e);
            }
        }
    }

    public static class Migration_8_9 extends Migration {

        public Migration_8_9() {
            super(8, 9);
        }

        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            try {
                database.execSQL("DELETE FROM Pattern WHERE idPattern='20170727113615'");
                database.execSQL("DELETE FROM Pattern WHERE idPattern='20180527074407'");
                database.execSQL("DELETE FROM Pattern WHERE idPattern='20180107115735'");

                database.execSQL("DELETE FROM Pattern WHERE idPattern='20180117190154'");

                database.execSQL("DELETE FROM Pattern WHERE idPattern='20180117185731'");
                database.execSQL("DELETE FROM Pattern WHERE idPattern='20180117190624'");

                database.execSQL("DELETE FROM Pattern WHERE idPattern='20180211140131'");

                database.execSQL("DELETE FROM Pattern WHERE idPattern='20180312220409'");

                database.execSQL("DELETE FROM Pattern WHERE idPattern='20180531021422'");

                database.execSQL("DELETE FROM Pattern WHERE idPattern='20180531021422'");
                database.execSQL("DELETE FROM Pattern WHERE idPattern='20180531021839'");

            } catch (Exception e) {
                Crashlytics.recordException(e);
            }

            try {
                // Adds two nullable TEXT columns. If either column already exists, the ALTER fails
                // and the error is recorded, and the migration still completes.
                database.execSQL("ALTER TABLE Fabric ADD COLUMN clickUrl TEXT");
                database.execSQL("ALTER TABLE Fabric ADD COLUMN kampan TEXT");
            } catch (Exception e) {
                Crashlytics.recordException(e);
            }

        }
    }

    //endregion


}
