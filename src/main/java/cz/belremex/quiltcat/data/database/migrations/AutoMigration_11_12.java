/*
 * Room auto-migration spec from 11 to 12 that drops the Pattern imagePath column and then fills
 * palette data through InicializaceDatabaze, using the application instance as its context.
 */
package cz.belremex.quiltcat.data.database.migrations;

import androidx.annotation.NonNull;
import androidx.room.DeleteColumn;
import androidx.room.migration.AutoMigrationSpec;
import androidx.sqlite.db.SupportSQLiteDatabase;

import cz.belremex.quiltcat.app.MyApp;
import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;
import cz.belremex.quiltcat.domain.usecase.InicializaceDatabaze;

import java.io.IOException;

@DeleteColumn(tableName = "Pattern", columnName = "imagePath")
public class AutoMigration_11_12 implements AutoMigrationSpec {
    @Override
    public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
        MyApp app = MyApp.getInstance();
        try {
            new InicializaceDatabaze(app).initPalette(db);
        } catch (IOException e) {
            QxFirebaseCrashlytics.recordException(e);
            // The IOException is recorded in Crashlytics and then rethrown unchecked, so a failed
            // palette load propagates out of the migration instead of being swallowed.
            throw new RuntimeException(e);
        }
    }
}
