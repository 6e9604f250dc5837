/*
 * Room auto-migration spec from schema 10 to 11 that drops two Fabric columns and, once the
 * migration has run, logs a warning with the old and new version numbers.
 */
package cz.belremex.quiltcat.data.database.migrations;

import androidx.annotation.NonNull;
import androidx.room.DeleteColumn;
import androidx.room.migration.AutoMigrationSpec;
import androidx.sqlite.db.SupportSQLiteDatabase;

import timber.log.Timber;

@DeleteColumn.Entries({
        @DeleteColumn(tableName = "Fabric", columnName = "clickUrl"),
        @DeleteColumn(tableName = "Fabric", columnName = "kampan")
})
public class AutoMigration_10_11 implements AutoMigrationSpec {

    @Override
    public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
        // The old version is computed as the current version minus one.
        Timber.w("Migrace databanky z verze %d na verzi %d", db.getVersion() -1, db.getVersion());
    }
}
