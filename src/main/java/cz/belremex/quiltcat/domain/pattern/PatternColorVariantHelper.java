/*
 * Maps a pattern id and a fabric id to a JPEG path in the colors_cache directory under the app's
 * cache directory, and writes variant bitmaps there; for idPattern "abc" and fabric 7 the file is
 * pattern_abc_7.jpg.
 */
package cz.belremex.quiltcat.domain.pattern;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PatternColorVariantHelper {
    /**
     * Vrati soubor obrazku barevne varianty
     */
    @NonNull
    public static File getPatternColorVariantImageFile(@NonNull Context context, @NonNull String idPattern, long idFabric) {
        File dir = new File(context.getCacheDir(), "colors_cache");
        // Creates the directory on first use; the file itself is not created here.
        dir.mkdirs();
        return new File(dir, "pattern_" + idPattern + "_" + idFabric +".jpg");
    }

    /**
     * Ulozi bitmapu do souboru
     */
    @NonNull
    public static File savePatternColorVariantImageFile(@NonNull Context context, @NonNull String idPattern, long idFabric, @NonNull Bitmap bitmap) throws IOException {
        File file = getPatternColorVariantImageFile(context, idPattern, idFabric);
        FileOutputStream fos = new FileOutputStream(file);
        // Writes at quality 100. Each id pair always maps to the same file name, and
        // FileOutputStream truncates the file, so a later save replaces the earlier image.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        fos.close();
        return file;
    }
}
