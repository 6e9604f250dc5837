/*
 * Background start-up work that repairs the grids table, reports counts to analytics and then runs
 * version migration. doWork first counts the grids. Below twelve rows, it rebuilds the table from
 * the asset files under grids/produkty: database rows with no asset are deleted and assets with no
 * row are inserted. It then records the pattern, quilt and fabric counts as analytics properties
 * and runs AppVersionBuilder with target 10216. Any exception outside the analytics block ends the
 * work as a failure.
 */
package cz.belremex.quiltcat.ui.splash;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import cz.belremex.quiltcat.app.MyApp;
import cz.belremex.quiltcat.app.MyPreference;
import cz.belremex.quiltcat.ext.firebase.Crashlytics;
import cz.belremex.quiltcat.ext.firebase.MyAnalytics;
import cz.belremex.quiltcat.quilt.utils.GridHelper;
import cz.belremex.quiltcat.repository.AssetRepository;
import cz.belremex.quiltcat.repository.database.AppDatabase;
import cz.belremex.quiltcat.repository.database.AppDatabaseInit;
import cz.belremex.quiltcat.repository.database.dao.GridDao;
import cz.belremex.quiltcat.repository.database.entity.GridTable;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

/**
 * WorkManager worker; doWork runs on a background thread, so the blocking DAO calls here are
 * allowed.
 */
public class InitWorker extends Worker {

    public InitWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    /**
     * Kontrola poctu zaznamu v gridu. Pokud je nizky, budou do tabulky grids nahrany chybejici zaznamy.
     */
    public final void checkGridCount(AppDatabase db, long countGrids) throws IOException {
        // minimalni pocet zaznamu v tabulce s gridama. Neco by tam melo byt.
        if (countGrids < 12) {
            // Twelve is the minimum row count the table is expected to hold; at twelve or more,
            // nothing is synchronized.
            Crashlytics.log("InitWorker", "Kontrola tabulky grids. Je tam malo zaznamu  " + countGrids + " < 12");
            // The writable database is shared with Room and stays open after the sync.
            SupportSQLiteDatabase writableDatabase = db.getOpenHelper().getWritableDatabase();
            synchronizeGrids(writableDatabase);
        }
    }

    /**
     * Synchronne dorovna tabulku produktu/gridu s assets soubory.
     * @param writableDatabase pripojeni
     */
    public final void synchronizeGrids(SupportSQLiteDatabase writableDatabase) throws IOException {
        Log.w("InitWorker", "synchronizeGrids: ");
        // Each asset file is keyed by the grid id derived from its file name, so it can be matched
        // against GridTable.idGrid.
        List<AssetRepository.AssetProductFile> assetFiles = new AssetRepository(getApplicationContext()).assetsFileList("grids/produkty");
        HashMap<String, AssetRepository.AssetProductFile> assetMap = new HashMap<>();
        HashMap<String, GridTable> prodiktyMap = new HashMap<>();

        for (AssetRepository.AssetProductFile assetFile : assetFiles) {
            assetMap.put(GridHelper.createIdGrid(assetFile.fileName()), assetFile);
        }
        // Deletes go through Room's DAO, while inserts go through the raw writable database passed
        // in.
        GridDao gridDao = AppDatabase.getDatabase(getApplicationContext()).gridDao();
        for (GridTable gridTable : gridDao.getAll()) {
            prodiktyMap.put(gridTable.idGrid, gridTable);
        }
        // Projdi vsechny platne produkty. Mazani je jednodussi
        for (String gridId : prodiktyMap.keySet()) {
            if (!assetMap.containsKey(gridId)) {
                // grid nemam v seznamu, smaz ho
                Log.w("InitWorker", "synchronizeGrids: vymaz grid " + gridId);
                gridDao.deleteByIdGrid(gridId);
            }
        }

        // Projdi vsechny grid+produkt zaznamy v assets. Chybejici vytvor
        Context context = getApplicationContext();
        // For example, assets yielding ids A and B against rows A and C: C is deleted and B is
        // inserted, and A stays as it is.
        for (String gridId : assetMap.keySet()) {
            if (!prodiktyMap.containsKey(gridId)) {
                // produkt nemam v seznamu, vytvor ho
                Log.w("InitWorker", "synchronizeGrids: zapis gridu  " + gridId);
                AppDatabaseInit.insertGrid(context, writableDatabase, assetMap.get(gridId));
            }
        }

    }

    @NonNull
    @Override
    public Result doWork() {
        AppDatabase db = AppDatabase.getDatabase(getApplicationContext());
        try {
            MyAnalytics myAnalytics = MyAnalytics.getInstance(getApplicationContext());
            long countGrids = db.gridDao().getCount();
            // The result is discarded.
            db.patternDao().getCount();

            checkGridCount(db, countGrids);

            // Failures while reading counts or setting properties are only recorded, so they never
            // stop the migration below.
            try {
                // Zapsat do analytics pocty patterns a quilts
                {
                    int patchWork = db.patternDao().getMyPatternsCount();
                    // A count of zero is passed as null instead of "0", for example 0 gives null
                    // and 5 gives "5".
                    myAnalytics.setPropertyPatterns(patchWork == 0 ? null : patchWork + "");
                }
                {
                    int quiltWork = db.quiltDao().getQuiltsCount();
                    myAnalytics.setPropertyQuilts(quiltWork == 0 ? null : quiltWork + "");
                }
                {
                    int fabricCount = db.fabricDao().getFabricsCount();
                    myAnalytics.setPropertyFabrics(fabricCount == 0 ? null : fabricCount + "");
                }
            } catch (Exception e) {
                Crashlytics.recordException(e);
            }

            // The initializer below uses this connection to run its deletes directly in SQL.
            SupportSQLiteDatabase writableDatabase = db.getOpenHelper().getWritableDatabase();

            // Target version 10216 is stored after build succeeds. An install with version 0 runs
            // onCreate and sets default preferences. Version 10201 reaches the 10202 initializer
            // while looping up to 10216. An upgrade whose range holds no initializer, such as
            // 10210, or a downgrade falls back to onCreate because destructive migration is
            // enabled.
            new AppVersionBuilder((MyApp) getApplicationContext(), 10216)
                    .fallbackToDestructiveMigration(true)

                    .addInitializer(1_02_02, new DeleteSystemPatternsInitializer(writableDatabase))

                    .addCallback(new AppVersionBuilder.Callback() {
                        @Override
                        public void onCreate(@NonNull MyApp app) {
                            new MyPreference(app).initDefaultPreferences();
                        }
                    })

                    .build();

            // With destructive fallback enabled, build does not throw for an unmigratable version,
            // so only other errors reach the failure branch.
            return Result.success();
        } catch (Exception e) {
            Crashlytics.recordException(e);
            e.printStackTrace();
            Log.e("InitWorker", "chyba inicializace", e);
            return Result.failure();
        }
    }


    /**
     * Smaze vybrane systemove patterny.
     */
    public static class DeleteSystemPatternsInitializer extends InicializaceVerze {

        public final SupportSQLiteDatabase database;

        public DeleteSystemPatternsInitializer(SupportSQLiteDatabase database) {
            super(1_02_02);
            this.database = database;
        }

        @Override
        public void initVersion(int verze) {
            // The builder passes its loop version, so this guard limits the deletes to version
            // 10202.
            if (this.verze != verze) return;

            String[] seznamPatternu = {"20170727113615", "20180604013750", "20180604015433"};

            for (int i = 0; i < seznamPatternu.length; i++) {
                // The AND System = 1 condition keeps any non-system pattern that has one of these
                // ids.
                String deletePatternu = String.format("DELETE FROM Pattern WHERE idPattern='%s' AND System = 1", seznamPatternu[i]);
                database.execSQL(deletePatternu);
            }

        }
    }
}
