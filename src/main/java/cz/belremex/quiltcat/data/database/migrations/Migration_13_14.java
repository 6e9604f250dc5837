/*
 * Manual Room migration from 13 to 14 that repairs Pattern rows whose json column is empty even
 * though they name a json file: it loads that file from the app assets and writes its text back
 * into the row. The Context injected at construction builds an AssetUtility when migrate runs.
 * checkTablePatterns is static, so it can also be called with any AssetUtility and database. Any
 * failure during the repair is recorded in Crashlytics and swallowed, so the version still
 * advances.
 */
package cz.belremex.quiltcat.data.database.migrations;

import android.content.Context;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.common.base.Strings;

import cz.belremex.quiltcat.data.asset.repository.AssetUtility;
import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;

import java.io.IOException;

import javax.inject.Inject;

import timber.log.Timber;

public class Migration_13_14 extends Migration {

    public final Context context;

    @Inject
    public Migration_13_14(Context context) {
        super(13, 14);
        Timber.w("Migrace databanky z verze 13 na verzi 14");
        this.context = context;
    }

    /**
     * The query skips rows whose jsonFilename is empty, and also rows where it is NULL, because
     * NULL <> '' is not true. Among the rows returned, only those with a null or empty json get
     * updated. For example, a row with jsonFilename a.json and json '' receives the text of the
     * asset a.json.
     */
    public static void checkTablePatterns(@NonNull AssetUtility assetUtility,
                                          @NonNull SupportSQLiteDatabase db) {
        Cursor cursor = db.query("SELECT idPattern, json, jsonFilename " +
                "FROM Pattern " +
                "WHERE jsonFilename <> ''");
        final int I_ID = cursor.getColumnIndex("idPattern");
        final int I_JSON = cursor.getColumnIndex("json");
        final int I_FILENAME = cursor.getColumnIndex("jsonFilename");
        while (cursor.moveToNext()) {
            if(Strings.isNullOrEmpty(cursor.getString(I_JSON))) {
                String idPattern = cursor.getString(I_ID);
                String filename = cursor.getString(I_FILENAME);
                try {
                    String json = assetUtility.loadAssetToString(filename);
                    // The values are bound as parameters, so the JSON text is never parsed as SQL.
                    db.execSQL("UPDATE Pattern SET json = ? WHERE idPattern = ?", new String[]{json, idPattern});
                    Timber.w("Oprava json patternu %s", idPattern);
                } catch (IOException e) {
                    // An unchecked exception stops the loop at the first asset that cannot be
                    // read; migrate catches it.
                    throw new RuntimeException(e);
                }
            }
        }
        cursor.close();
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase db) {
        try {
            checkTablePatterns(new AssetUtility(context), db);
        } catch (Exception e) {
            QxFirebaseCrashlytics.recordException(e);
        }
    }
}
