/*
 * Defines the app's Room database: the fourteen entity tables, schema version 14, the automatic
 * upgrade steps and the type converters. It also hands out one shared instance. getInstance builds
 * a file-backed database named by DBNAME, with the cached creation callback and the hand-written
 * migrations. getDatabaseInMemory builds one that lives only in memory. Both methods store their
 * result in the same static field, so whichever runs first decides what both return afterwards.
 * exists checks for the file on disk without opening anything, and the abstract DAO accessors are
 * how other code reaches each table.
 */
package cz.belremex.quiltcat.data.database;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.AutoMigration;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import cz.belremex.quiltcat.data.database.dao.BrandDao;
import cz.belremex.quiltcat.data.database.dao.ColorMappingPatternDao;
import cz.belremex.quiltcat.data.database.dao.FabricColorDao;
import cz.belremex.quiltcat.data.database.dao.FabricDao;
import cz.belremex.quiltcat.data.database.dao.FabricExtendedDao;
import cz.belremex.quiltcat.data.database.dao.FabricTypeDao;
import cz.belremex.quiltcat.data.database.dao.GridDao;
import cz.belremex.quiltcat.data.database.dao.PaletteColorDao;
import cz.belremex.quiltcat.data.database.dao.PaletteDao;
import cz.belremex.quiltcat.data.database.dao.PatternColorToFabricDao;
import cz.belremex.quiltcat.data.database.dao.PatternColorVariationDao;
import cz.belremex.quiltcat.data.database.dao.PatternDao;
import cz.belremex.quiltcat.data.database.dao.PrimaryColorDao;
import cz.belremex.quiltcat.data.database.dao.QuiltDao;
import cz.belremex.quiltcat.data.database.entity.BrandTable;
import cz.belremex.quiltcat.data.database.entity.ColorMappingPatternTable;
import cz.belremex.quiltcat.data.database.entity.FabricColorTable;
import cz.belremex.quiltcat.data.database.entity.FabricExtendedTable;
import cz.belremex.quiltcat.data.database.entity.FabricTable;
import cz.belremex.quiltcat.data.database.entity.FabricTypeTable;
import cz.belremex.quiltcat.data.database.entity.GridTable;
import cz.belremex.quiltcat.data.database.entity.PaletteColorTable;
import cz.belremex.quiltcat.data.database.entity.PaletteTable;
import cz.belremex.quiltcat.data.database.entity.PatternColorToFabricTable;
import cz.belremex.quiltcat.data.database.entity.PatternColorVariationTable;
import cz.belremex.quiltcat.data.database.entity.PatternTable;
import cz.belremex.quiltcat.data.database.entity.PrimaryColorTable;
import cz.belremex.quiltcat.data.database.entity.QuiltTable;
import cz.belremex.quiltcat.data.database.migrations.AutoMigration_10_11;
import cz.belremex.quiltcat.data.database.migrations.AutoMigration_11_12;
import cz.belremex.quiltcat.data.database.migrations.Automigration_12_13;
import cz.belremex.quiltcat.data.database.migrations.Migration_13_14;
import cz.belremex.quiltcat.data.database.migrations.Migration_7_8;
import cz.belremex.quiltcat.data.database.migrations.Migration_8_9;

import java.io.File;

/**
 * Version 14 is reached from version 2 through chained automatic steps up to 13; the last three of
 * those need spec classes for changes Room cannot infer alone. The step from 13 to 14 exists only
 * as a hand-written migration added in the builders. Raising the version needs a new step here or
 * in the builders, or Room cannot upgrade an older file.
 */
@Database(entities = {BrandTable.class, ColorMappingPatternTable.class, FabricColorTable.class, FabricExtendedTable.class,
        FabricTable.class, FabricTypeTable.class, GridTable.class, PaletteColorTable.class,
        PaletteTable.class, PatternColorVariationTable.class, PatternColorToFabricTable.class, PatternTable.class,
        PrimaryColorTable.class, QuiltTable.class},
        version = 14, autoMigrations = {
        @AutoMigration(from = 2, to = 3),
        @AutoMigration(from = 3, to = 4),
        @AutoMigration(from = 4, to = 5),
        @AutoMigration(from = 5, to = 6),
        @AutoMigration(from = 6, to = 7),
        @AutoMigration(from = 7, to = 8),
        @AutoMigration(from = 8, to = 9),
        @AutoMigration(from = 9, to = 10),
        @AutoMigration(from = 10, to = 11, spec = AutoMigration_10_11.class),
        @AutoMigration(from = 11, to = 12, spec = AutoMigration_11_12.class),
        @AutoMigration(from = 12, to = 13, spec = Automigration_12_13.class)
})
@TypeConverters({DatabaseTypeConverter.class})
public abstract class AppDatabase extends RoomDatabase {
    // Used both by Room and by the file checks in exists and AppDatabaseManager. Renaming it makes
    // existing installs start over with a new, freshly created database file.
    public static final String DBNAME = "QuiltCat2.db";
    // Set lazily under the class lock by getInstance or getDatabaseInMemory; once it is non-null,
    // neither method builds another.
    public static AppDatabase instance;

    /**
     * The only method to get access to singleton.
     *
     * @param context to get context
     * @return DB
     */
    @NonNull
    public static synchronized AppDatabase getInstance(@NonNull Context context) {
        // Only the first call builds anything, so the context and callback of that call stay in
        // effect for the life of the process. Building does not open the file; Room opens it,
        // running onCreate or the migrations, on the first real access.
        if (instance == null) {
            // Taken from AppDatabaseCallbackManager so that other code can fetch this same
            // callback object and observe its initDone.
            AppDatabaseCallback callback = AppDatabaseCallbackManager.getInstance(context);

            // Migrations from 7 to 8 and from 8 to 9 are supplied by hand here as well as listed
            // as automatic steps in the annotation. Migration_13_14 is the only one that needs a
            // context.
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DBNAME)
                    .addCallback(callback)
                    .addMigrations(new Migration_7_8(),new Migration_8_9(), new Migration_13_14(context))
                    .build();
        }
        return instance;
    }

    /**
     * The only method to get access to singleton in memory.
     *
     * @param context to get context
     * @return DB
     */
    @NonNull
    public static synchronized AppDatabase getDatabaseInMemory(@NonNull Context context) {
        if (instance == null) {
            // Uses a fresh callback rather than the cached one, so the initDone reachable through
            // AppDatabaseCallbackManager never fires for this database. Nothing is written to
            // disk, and the data is gone when the process ends.
            instance = Room.inMemoryDatabaseBuilder(context.getApplicationContext(), AppDatabase.class)
                    .addCallback(new AppDatabaseCallback(context))
                    .addMigrations(new Migration_7_8(), new Migration_8_9(), new Migration_13_14(context))
                    .build();
        }
        return instance;
    }

    // Only checks for the file. This stays false after getInstance returns until something opens
    // the database, because building alone creates no file.
    public static boolean exists(@NonNull Context context) {
        File fileDB = context.getDatabasePath(DBNAME);
        return fileDB.exists();
    }

    // DAO section
    public abstract BrandDao brandDao();

    public abstract ColorMappingPatternDao colorMappingPatternDao();

    public abstract FabricColorDao fabricColorDao();

    public abstract FabricExtendedDao fabricExtendedDao();

    public abstract FabricDao fabricDao();

    public abstract FabricTypeDao fabricTypeDao();

    public abstract GridDao gridDao();

    public abstract PaletteColorDao paletteColorDao();

    public abstract PaletteDao paletteDao();

    public abstract PatternColorVariationDao patternColorVariationDao();

    public abstract PatternColorToFabricDao patternColorToFabricDao();

    public abstract PatternDao patternDao();

    public abstract PrimaryColorDao primaryColorDao();

    public abstract QuiltDao quiltDao();
}
