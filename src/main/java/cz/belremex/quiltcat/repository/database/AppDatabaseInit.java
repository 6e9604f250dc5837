/*
 * Seeds the app database from bundled JSON asset files. For each grid or pattern file listed by
 * AssetRepository, it reads the asset, parses it with Gson and inserts one row into the Grid or
 * Pattern table. The instance methods return this, so a caller can chain beginTransaction,
 * initGrid and initPattern, then finish with commitTransaction or rollbackTransaction on the
 * shared database handle. The two static insert methods can also be called on their own with any
 * context and database. Failed inserts are logged, and each init method counts only the rows it
 * managed to write.
 */
package cz.belremex.quiltcat.repository.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.gson.Gson;

import cz.belremex.quiltcat.quilt.parts.JsonGrid;
import cz.belremex.quiltcat.quilt.parts.JsonPattern;
import cz.belremex.quiltcat.repository.AssetRepository;
import cz.belremex.quiltcat.repository.AssetRepository.AssetProductFile;
import cz.belremex.quiltcat.utility.UtilityTextFile;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AppDatabaseInit {

    /**
     * Both fields are set once in the constructor, and the init and transaction methods all act on
     * this one database handle.
     */
    public final Context context;
    public final SupportSQLiteDatabase database;

    public AppDatabaseInit(@NonNull Context context, @NonNull SupportSQLiteDatabase database)
    {
        // Null arguments fail here with NullPointerException instead of later inside an init
        // method.
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(database);
        this.context = context;
        this.database = database;
    }

    /**
     * Vloží grid do databaze.
     *
     * @param context    potřebuje pro získání asset manageru
     * @param database   Android databaze už otevřená pro operace read-only, nebo read/write
     * @param productEnum souhrnná data souboru k načtení
     * @return id nově vloženého řádku v databazi, nebo -1
     * @throws IOException
     */
    public static long insertGrid(@NonNull Context context, @NonNull SupportSQLiteDatabase database, AssetProductFile productEnum) throws IOException {
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(database);
        Preconditions.checkNotNull(productEnum);
        Gson gson = new Gson();
        String filename = productEnum.fileName();
        // A missing or unreadable asset throws IOException, which the method passes on to its
        // caller.
        InputStream stream = context.getAssets().open(filename);
        String json = UtilityTextFile.readTextStream(stream);
        JsonGrid jsonGrid = gson.fromJson(json, JsonGrid.class);

        // A file counts as valid only when its product number is 0. For example, product 0 gives
        // valid true and product 2 gives false, and the raw number is stored alongside in
        // idProdukt.
        boolean valid = (productEnum.product()==0);
        ContentValues values = new ContentValues();
        values.put("idGrid", jsonGrid.id);
        values.put("name", jsonGrid.name);
        values.put("valid", valid);
        values.put("idProdukt", productEnum.product());
        values.put("jsonFile", productEnum.fileName());
        // A negative result is only logged, and the id is returned either way, so the caller
        // decides how to count it.
        long id = database.insert("Grid", SQLiteDatabase.CONFLICT_FAIL, values);
        if (id < 0) {
            Log.w("AppDatabaseInit", "insertGrid: chyba zapisu " + productEnum.fileName());
        }
        return id;
    }

    /**
     * Vloží jeden Pattern do databaze.
     *
     * @param context    context je nutný pro získání asset manageru
     * @param database    Android databaze už otevřená pro operace read-only, nebo read/write
     * @param productEnum souhrnná data souboru k načtení
     * @return id nově vloženého řádku v databazi, nebo -1
     * @throws IOException
     */
    public static long insertPattern(@NonNull Context context, @NonNull SupportSQLiteDatabase database, @NonNull AssetProductFile productEnum) throws IOException {
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(database);
        Preconditions.checkNotNull(productEnum);

        // One timestamp is taken up front, so the creation and change dates below hold the same
        // 19-character local-time string in the yyyy-MM-dd HH:mm:ss form.
        Date myDate = Calendar.getInstance().getTime();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Gson gson = new Gson();
        String filename = productEnum.fileName();
        InputStream stream = context.getAssets().open(filename);
        String json = UtilityTextFile.readTextStream(stream);
        JsonPattern jsonPattern = gson.fromJson(json, JsonPattern.class);

        boolean valid = (productEnum.product()==0);
        ContentValues values = new ContentValues();
        values.put("idPattern", jsonPattern.idBlok);
        values.put("name", Strings.nullToEmpty(jsonPattern.name));
        values.put("idGrid", jsonPattern.idGrid);
        // Rows seeded here are marked as system patterns that are unchanged and not favourites,
        // with an empty image path.
        values.put("system", true);
        values.put("change", false);
        values.put("idProdukt", productEnum.product());
        values.put("valid", valid);
        values.put("imagePath", "");
        // patches stores the size of the parsed patches list, while pieces takes the file's own
        // numberOfPatches field; the two are read separately.
        values.put("patches", jsonPattern.patches.size());
        values.put("colors", jsonPattern.numberOfColors);
        values.put("pieces", jsonPattern.numberOfPatches);
        values.put("hash", jsonPattern.hash);
        values.put("isomorfismus", jsonPattern.isomorph);
        // The full JSON text is stored along with the asset file name it came from.
        values.put("json", json);
        values.put("jsonFilename", productEnum.fileName());
        values.put("datumVytvoreni", simpleDateFormat.format(myDate));
        values.put("datumZmeny", simpleDateFormat.format(myDate));
        values.put("oblibeny", false);

        long id = database.insert("Pattern", SQLiteDatabase.CONFLICT_FAIL, values);
        if (id<0){
            Log.e("AppDatabaseInit", "insertPattern: chyba zapisu " + productEnum.fileName());
        }
        return id;
    }

    /**
     * This must be followed by commitTransaction or rollbackTransaction, since only those end the
     * transaction opened here.
     */
    public AppDatabaseInit beginTransaction() {
        Log.i("AppDatabaseInit", "begin Transaction");
        database.beginTransaction();
        return this;
    }

    public AppDatabaseInit commitTransaction() {
        Log.i("AppDatabaseInit", "commit Transaction");
        // Marking the transaction successful before endTransaction is what keeps the inserts;
        // endTransaction alone, as in rollbackTransaction, discards them.
        database.setTransactionSuccessful();
        database.endTransaction();
        return this;
    }

    public AppDatabaseInit initGrid() throws IOException {
        int zaznamu = 0;
        AssetRepository repository = new AssetRepository(context);
        List<AssetProductFile> files = repository.assetsFileList("grids/produkty");

        // An empty listing only logs a warning; the method returns without inserting and leaves
        // any open transaction to the caller.
        if (files.size()==0) {
            Log.w("AppDatabaseInit", "initGrid: adresar grids/produkty je prazdny");
            return this;
        }

        // An IOException from any file stops the loop and propagates, and rows inserted before it
        // remain in the current transaction so the caller can roll them back.
        for (final AssetProductFile file : files) {
            long id = insertGrid(context, database, file);
            // Only -1 is treated as a failure here, matching the failure result documented on
            // insertGrid.
            if (id != -1) {
                zaznamu++;
            }
        }
        Log.i("AppDatabaseInit", "initGrid: zapsano " + zaznamu + " gridu");
        return this;
    }

    public AppDatabaseInit initPattern() throws IOException {
        int pattern=0;
        AssetRepository repository = new AssetRepository(context);
        List<AssetProductFile> files = repository.assetsFileList("patterns/produkty");

        // As in initGrid, an empty directory only logs a warning and nothing is inserted.
        if (files.size()==0) {
            Log.w("AppDatabaseInit", "initPattern: adresar patterns/produkty je prazdny");
            return this;
        }

        for (final AssetProductFile file : files) {
            long id = insertPattern(context, database, file);
            if (id != -1) {
                pattern++;
            }
        }
        Log.i("AppDatabaseInit", "initPattern: zapsano celkem "+pattern+" patternu");
        return this;
    }

    /**
     * Ends the transaction without marking it successful, so the inserts made since
     * beginTransaction are undone.
     */
    public AppDatabaseInit rollbackTransaction() {
        Log.i("AppDatabaseInit", "rollback Transaction");
        database.endTransaction();
        return this;
    }

}
