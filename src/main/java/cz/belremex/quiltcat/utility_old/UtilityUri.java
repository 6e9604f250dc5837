package cz.belremex.quiltcat.utility_old;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.google.common.base.Preconditions;

import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public abstract class UtilityUri {


    /**
     * Načtení zmenšené bitmapy z Uri tak, aby v paměti nebyla příliš velká.
     *
     * @param coutext         Kontext pro přístup ke zdrojům
     * @param originalImage   Uri obrázku
     * @param requiredSizePx Požadovaná velikost obrázku
     */
    public static Bitmap getThumbnail(Context coutext, Uri originalImage, int requiredSizePx)
            throws FileNotFoundException {

        try {

            Preconditions.checkNotNull(coutext);
            Preconditions.checkNotNull(originalImage);

            // Zjistit velikost obrazku a typ
            InputStream input = coutext.getContentResolver().openInputStream(originalImage);
            BitmapFactory.Options onlyBoundsOptions = new BitmapFactory.Options();
            // This first pass reads only the image dimensions and allocates no pixels.
            onlyBoundsOptions.inJustDecodeBounds = true;
            onlyBoundsOptions.inDither = true;
            onlyBoundsOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;            //optional
            BitmapFactory.decodeStream(input, null, onlyBoundsOptions);
            try {
                input.close();
            } catch (IOException ignored) {}

            int bitmapWidth = onlyBoundsOptions.outWidth;
            int bitmapHeight = onlyBoundsOptions.outHeight;
            // The size is -1 when the stream cannot be decoded as an image. The method then
            // returns null.
            if ((bitmapWidth == -1) || (bitmapHeight == -1)) {
                return null;
            }


            // Rozmery obrazku
            int originalSize = (bitmapHeight > bitmapWidth) ? bitmapHeight : bitmapWidth;

            // Znalost velikosti originálu > z toho vypočítat koeficient zmenšení
            double ratio = (originalSize > requiredSizePx) ? (originalSize / requiredSizePx) : 1.0;

            // Načíst zmenšený obrázek (podle ratio) do paměti
            final BitmapFactory.Options opts = new BitmapFactory.Options();
            // Rounding down to a power of two never shrinks below the requested size. Example:
            // ratio 3 gives a sample size of 2, so 3000 px decodes to 1500.
            opts.inSampleSize = Integer.highestOneBit((int) Math.floor(ratio)); // mocnina čísla 2, tj. 1, 2, 4, 8...
            // This keeps the sample size at least 1, meaning no downscaling.
            if (opts.inSampleSize == 0) {
                opts.inSampleSize = 1;
            }
            opts.inPreferredConfig = Bitmap.Config.ARGB_8888;

            // The first stream was consumed by the bounds pass, so it is opened again.
            InputStream input2 = coutext.getContentResolver().openInputStream(originalImage);
            Bitmap b = BitmapFactory.decodeStream(input2, null, opts);
            try {
                input2.close();
            } catch (IOException exception) {
                QxFirebaseCrashlytics.recordException(exception);
            }

            return b;
        } catch (Exception e) {
            // Any failure, including division by a zero required size, is recorded with the URI.
            // It is then rethrown as FileNotFoundException.
            QxFirebaseCrashlytics.recordException(e, originalImage.toString());
            throw new FileNotFoundException("Nenalezen obrazek s URI: " + originalImage);
        }
    }

    /** Zjistit, jeslti zadaný řetězec je z externího store docs
     * @param uriAuthority uri.getAuthority()
     */
    public static boolean isExternalStoreDoc(String uriAuthority) {
        // Calling equals on the literal makes a null authority return false.
        return "com.android.externalstorage.documents".equals(uriAuthority);
    }

    /** Zjistit, jeslti zadaný řetězec je z downloaded docs
     * @param uriAuthority uri.getAuthority()
     */
    public static boolean isDownloadDoc(String uriAuthority) {
        return "com.android.providers.downloads.documents".equals(uriAuthority);
    }

    /** Zjistit, jeslti zadaný řetězec je z media docs
     * @param uriAuthority uri.getAuthority()
     */
    public static boolean isMediaDoc(String uriAuthority) {
        return "com.android.providers.media.documents".equals(uriAuthority);
    }

    /** Kontrola Uri to je content? */
    public static boolean isContentUri(Uri uri) {
        // The scheme match ignores case. A null uri returns false.
        return uri != null && "content".equalsIgnoreCase(uri.getScheme());
    }

    /** Kontrola Uri to je file? */
    public static boolean isFileUri(Uri uri) {
        return uri != null && "file".equalsIgnoreCase(uri.getScheme());
    }

}
