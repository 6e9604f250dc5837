/*
 * Room auto-migration spec from 12 to 13 that removes the ColorMapping table and the Pattern
 * isomorfismus column. It then seeds primary colors and fabric types and queues a background job
 * that imports old fabric data. A seeding failure is only recorded, so the migration still
 * completes.
 */
package cz.belremex.quiltcat.data.database.migrations;

import androidx.annotation.NonNull;
import androidx.room.DeleteColumn;
import androidx.room.DeleteTable;
import androidx.room.migration.AutoMigrationSpec;
import androidx.sqlite.db.SupportSQLiteDatabase;

import cz.belremex.quiltcat.app.MyApp;
import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;
import cz.belremex.quiltcat.domain.usecase.InicializaceDatabaze;
import cz.belremex.quiltcat.domain.workers.utility.ImportOldFabricTableWorker;

import timber.log.Timber;

@DeleteTable(tableName = "ColorMapping")
@DeleteColumn.Entries(
        @DeleteColumn(tableName = "Pattern", columnName = "isomorfismus")
)
public class Automigration_12_13 implements AutoMigrationSpec {
    @Override
    public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
        Timber.w("Migrace databanky z verze %d na verzi %d", db.getVersion()-1, db.getVersion());
        MyApp app = MyApp.getInstance();
        InicializaceDatabaze init = new InicializaceDatabaze(app);
        try {
            // The chained initFabricType call runs only if initPrimaryColor returns without
            // throwing.
            init.initPrimaryColor(db)
                    .initFabricType(db);
        } catch (Exception e) {
            QxFirebaseCrashlytics.recordException(e);
        }
        // This sits outside the try, so the import job is queued even when seeding failed.
        ImportOldFabricTableWorker.enqueueUniqueWork(app);
    }
}
