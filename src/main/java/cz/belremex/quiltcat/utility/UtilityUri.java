package cz.belremex.quiltcat.utility;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;

import cz.belremex.quiltcat.ext.firebase.Crashlytics;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public abstract class UtilityUri {


    /**
     * @param context A context to use for accessing the content provider.
     * @param uri The URI of the image.
     * @param thumbnailSize The desired thumbnail size.
     * @return The thumbnail/scaled image as a Bitmap, or null if the image bounds cannot be decoded.
     */
    @NonNull
    public static Bitmap getThumbnail(Context context, Uri uri, int thumbnailSize)
            throws FileNotFoundException {

        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(uri);

        // The image is read twice: first for its bounds only, then for the sampled pixels, each
        // time through a new stream.
        InputStream input = context.getContentResolver().openInputStream(uri);

        BitmapFactory.Options originalOptions = new BitmapFactory.Options();
        // This pass allocates no pixels and only fills outWidth and outHeight.
        originalOptions.inJustDecodeBounds = true;
        originalOptions.inDither = true;
        originalOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
        BitmapFactory.decodeStream(input, null, originalOptions);

        // A failed close is recorded but does not stop the method.
        try {
            input.close();
        } catch (IOException ie) {
            Crashlytics.recordException(ie);
            ie.printStackTrace();
        }

        // The decoder leaves -1 in the bounds when the data cannot be read as an image.
        if ((originalOptions.outWidth == -1) || (originalOptions.outHeight == -1))
            return null;

        // The longer side decides the scale, so the thumbnail fits thumbnailSize in both
        // directions.
        int originalSize = (originalOptions.outHeight > originalOptions.outWidth)
                ? originalOptions.outHeight
                : originalOptions.outWidth;

        // Integer division truncates, e.g. 1000 / 300 gives 3. thumbnailSize must be positive once
        // the image is larger than it.
        double ratio = (originalSize > thumbnailSize)
                ? (originalSize / thumbnailSize)
                : 1.0;

        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        // The decoder samples in powers of two, e.g. a ratio of 3 gives 2 and a 1000 px side
        // decodes to 500.
        int sampleSize = Integer.highestOneBit((int) Math.floor(ratio));
        // A ratio below 1 gives 0 here, which is raised to 1 so the image is not subsampled.
        bitmapOptions.inSampleSize = (sampleSize == 0)
                ? 1
                : sampleSize;
        bitmapOptions.inDither = true;
        bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
        input = context.getContentResolver().openInputStream(uri);
        Bitmap bitmap = BitmapFactory.decodeStream(input, null, bitmapOptions);

        try {
            input.close();
        } catch (IOException ie) {
            ie.printStackTrace();
            Crashlytics.recordException(ie);
        }

        return bitmap;
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri has the content scheme.
     */
    public static boolean isContentUri(Uri uri) {
        return uri != null && ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(uri.getScheme());
    }

    /**
     * @param authority The Uri authority to check.
     * @return Whether the Uri authority is DownloadsProvider.
     */
    public static boolean isDownloadDoc(String authority) {
        return "com.android.providers.downloads.documents".equals(authority);
    }

    /**
     * @param authority The Uri authority to check.
     * @return Whether the Uri authority is ExternalStorageProvider.
     */
    public static boolean isExternalStoreDoc(String authority) {
        return "com.android.externalstorage.documents".equals(authority);
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri has the file scheme.
     */
    public static boolean isFileUri(Uri uri) {
        return uri != null && ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme());
    }

    /**
     * @param authority The Uri authority to check.
     * @return Whether the Uri authority is MediaProvider.
     */
    public static boolean isMediaDoc(String authority) {
        return "com.android.providers.media.documents".equals(authority);
    }

}
