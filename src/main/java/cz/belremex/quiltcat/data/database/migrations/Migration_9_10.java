package cz.belremex.quiltcat.data.database.migrations;

import android.content.Context;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import timber.log.Timber;

@Deprecated
public class Migration_9_10 extends Migration {

    public Migration_9_10(Context context) {
        super(9, 10);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase db) {
        printFabricTableColumns(db);
    }

    /**
     * table_info returns one row per column of the table, with name and type among its fields.
     * Try-with-resources closes the cursor even if logging throws.
     */
    public synchronized void printFabricTableColumns(@NonNull SupportSQLiteDatabase db) {
        try (Cursor cursor = db.query("PRAGMA table_info(Fabric)")){
            if(cursor != null) {
                Timber.w("Fabric columns: " + cursor.getCount());
                final int I_NAME = cursor.getColumnIndex("name");
                final int I_TYPE = cursor.getColumnIndex("type");
                while (cursor.moveToNext()) {
                    String name = cursor.getString(I_NAME);
                    String type = cursor.getString(I_TYPE);
                    Timber.w("column Name: %s %s", name, type);
                }
            }
        }
    }
}
