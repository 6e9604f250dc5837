/*
 * Manages a pattern's PNG preview under <filesDir>/patterns and deletes or restores pattern rows
 * in the Room database. Images are built from a PatternTable through QuiltBlock and
 * PatternBitmapBuilder, and written only when missing unless overwrite is set. deletePattern
 * removes rows marked non-system outright and sends other rows to resetPattern. resetPattern
 * reloads such a row from its bundled JSON asset, saves it, and regenerates its image with the
 * Picasso cache cleared.
 */
package cz.belremex.quiltcat.domain.models.pattern;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import cz.belremex.quiltcat.core.develop.DeveloperHelper;
import cz.belremex.quiltcat.core.exceptions.OutOfMemoryException;
import cz.belremex.quiltcat.core.exceptions.QuiltcatException;
import cz.belremex.quiltcat.data.asset.repository.AssetUtility;
import cz.belremex.quiltcat.data.database.AppDatabase;
import cz.belremex.quiltcat.data.database.dao.PatternDao;
import cz.belremex.quiltcat.data.database.entity.PatternTable;
import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;
import cz.belremex.quiltcat.domain.pattern.JsonPattern;
import cz.belremex.quiltcat.quilt.parts.PatternBitmapBuilder;
import cz.belremex.quiltcat.quilt.parts.QuiltBlock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.jetbrains.annotations.Contract;

import timber.log.Timber;

public class PatternUtility {

    /**
     * Returns the expected file path even if nothing was written, for example when the bitmap
     * could not be built, so the file may still be missing.
     */
    @NonNull
    public static File createImageFromPatternTable(@NonNull Context context, @NonNull PatternTable patternTable, boolean overwrite, boolean invalidateCache) throws IOException, OutOfMemoryException, QuiltcatException {
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(patternTable);

        File patternImageFile = getPatternImageFile(context, patternTable.getIdPattern());
        if (!patternImageFile.exists() || overwrite) {
            Timber.d("Create image for pattern %s", patternTable.getIdPattern());
            QuiltBlock quiltBlock = new QuiltBlock.Builder(patternTable).build();
            createImageFromQuiltBlock(context, quiltBlock, overwrite, invalidateCache);
        }
        return patternImageFile;
    }

    /**
     * Returns early when the file exists and overwrite is false, and silently when the builder
     * returns null.
     */
    public static void createImageFromQuiltBlock(Context context, QuiltBlock quiltBlock, boolean overwrite, boolean invalidateCache) throws OutOfMemoryException, IOException {
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(quiltBlock);

        final String idPattern = quiltBlock.getIdPattern();
        File patternImageFile = getPatternImageFile(context, idPattern);
        if (!overwrite && patternImageFile.exists()) {
            Timber.d("createIamge: existuje %s", patternImageFile.toString());
            return;
        }

        PatternBitmapBuilder patternBitmap = new PatternBitmapBuilder(quiltBlock).border(true);

        Bitmap bitmap = patternBitmap.build(context);
        if (bitmap == null) {
            Timber.e("createIamge: bitmap je null");
            return;
        }

        File imagePatternDirectory = getImagePatternDirectory(context);
        if (!imagePatternDirectory.exists()) {
            // The directory is created on demand; the mkdirs result is not checked.
            imagePatternDirectory.mkdirs();
        }
        FileOutputStream outputStream = (FileOutputStream) context.getContentResolver().openOutputStream(Uri.fromFile(patternImageFile));
        // PNG is lossless, so the quality value of 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        outputStream.close();
        // The bitmap is recycled once written and cannot be used afterwards.
        bitmap.recycle();
        // Cache invalidation makes Picasso reload the new file. A failure here is only recorded
        // and does not stop the write.
        if (invalidateCache) {
            try {
                final Picasso picasso = Picasso.get();
                picasso.invalidate(patternImageFile);
            } catch (Exception e) {
                QxFirebaseCrashlytics.recordException(e);
            }
        }
    }

    /**
     * Must not run on the main thread, since it queries the database. A missing row is logged and
     * ignored.
     */
    @WorkerThread
    public static void deletePattern(@NonNull Context context, @NonNull String idPattern) {
        DeveloperHelper.checkNotMain();

        Preconditions.checkNotNull(idPattern);

        Timber.i("Delete pattern %s", idPattern);

        PatternDao dao = AppDatabase.getInstance(context).patternDao();

        PatternTable table = dao.getByIdPattern(idPattern);
        if (table == null) {
            Timber.e("Pokus o smazani neexistujiciho patternu %s", idPattern);
            return;
        }

        // Only an explicit FALSE deletes the row and the image. TRUE or a null system flag sends
        // the row to resetPattern, and its result is discarded.
        if (Boolean.FALSE.equals(table.getSystem())) {
            dao.deleteByIdPattern(idPattern);
            deletePatternImage(context, idPattern);
        } else {
            resetPattern(context, idPattern);
        }
    }

    public static void deletePatternImage(@NonNull Context context, @NonNull String idPattern) {
        // The delete result is ignored, so a missing file causes no error.
        getPatternImageFile(context, idPattern).delete();
    }

    @NonNull
    @Contract("_ -> new")
    public static File getImagePatternDirectory(@NonNull Context context) {
        Preconditions.checkNotNull(context);

        return new File(context.getFilesDir(), "patterns");
    }

    @NonNull
    public static File getPatternImageFile(@NonNull Context context, @NonNull String idPattern) {
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(idPattern);

        final File imagePatternDir = getImagePatternDirectory(context);
        // The id is trimmed first: " abc " maps to patterns/abc.png.
        return new File(imagePatternDir, idPattern.trim() + ".png");
    }

    /**
     * Resetuje pouze patterny, ktere se nachazi v databazi jako systemove patterny a maji vyplneno jsonFilename
     *
     * @param context  applicatio context
     * @param idPattern id patternu
     * @return vrati true, pokud se inicializace povedla
     */
    public static boolean resetPattern(@NonNull Context context, @NonNull String idPattern) {
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(idPattern);

        Timber.i("Reset pattern %s", idPattern);

        PatternDao dao = AppDatabase.getInstance(context).patternDao();

        PatternTable table = dao.getByIdPattern(idPattern);
        if (table == null) {
            Timber.e("Pokus o revert neexistujiciho patternu %s", idPattern);
            return false;
        }

        // A null system flag passes this check; only an explicit FALSE is refused.
        if (Boolean.FALSE.equals(table.getSystem())) {
            Timber.e("Pokus o revert nesystemoveho patternu %s", idPattern);
            return false;
        }

        if (Strings.isNullOrEmpty(table.getJsonFilename())) {
            Timber.e("Pokus o revert patternu bez jsonFilename %s", idPattern);
            return false;
        }

        AssetUtility assetUtility = new AssetUtility(context);
        String json;
        try {
            json = assetUtility.loadAssetToString(table.getJsonFilename());
        } catch (IOException e) {
            Timber.e(e, "Nepodarilo se nacist json pro pattern %s %s", idPattern, table.getJsonFilename());
            return false;
        }

        // Gson returns null for an empty JSON text, which is handled here.
        JsonPattern jsonPattern = new Gson().fromJson(json, JsonPattern.class);
        if (jsonPattern == null) {
            Timber.e("Nepodarilo se nacist json pro pattern %s %s", idPattern, table.getJsonFilename());
            return false;
        }

        table.setPieces(jsonPattern.getPatches().size());
        table.setPatches(jsonPattern.getNumberOfPatches());
        table.setColors(jsonPattern.getNumberOfColors());
        table.setJson(jsonPattern.toJson(false));
        table.setColors(jsonPattern.getNumberOfColors());
        table.setHash(jsonPattern.getHash());
        // Restoring sets the change date back to the creation date and clears the favourite flag.
        table.setDatumZmeny(table.getDatumVytvoreni());
        table.setOblibeny(false);
        // The row is saved before the image is rebuilt. If the image step fails, the database
        // keeps the restored data but the method returns false.
        dao.update(table);

        try {
            // Overwrite and cache invalidation replace any old image and make cached copies
            // reload.
            createImageFromPatternTable(context, table, true, true);
            return true;
        } catch (Exception e) {
            QxFirebaseCrashlytics.recordException(e);
            Timber.e(e, "Chyba vytvoreni obrazku %s", table.getIdPattern());
            return false;
        }
    }
}
