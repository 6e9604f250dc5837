/*
 * Static helpers that derive Android bitmaps: lossless re-encoding, drop shadows, view snapshots,
 * asset decoding, fabric tiles scaled to a print density, aspect-preserving resizes, MediaStore
 * export and cropping away zero pixels. getFabricBitmap leaves its final scaling to resize, and
 * saveBitmapToMediaStore passes its input through bitmapCompress before inserting it. The methods
 * share no state, and the bitmaps they return belong to the caller.
 */
package cz.belremex.quiltcat.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Size;
import android.view.View;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;

import cz.belremex.quiltcat.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class BitmapUtils
{

    /**
     * Round-trips the bitmap through lossless PNG bytes, where the quality value is ignored, and
     * decodes them again. The result is a separately decoded bitmap with the same pixels, or null
     * if decoding fails.
     */
    @CheckResult
    @NonNull
    public static Bitmap bitmapCompress(@NonNull Bitmap input)
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        input.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        return BitmapFactory.decodeStream(new ByteArrayInputStream(bytes.toByteArray()));
    }

    /**
     * Draws a blurred shadow of the bitmap's shape in the given color, shifted by the offsets,
     * under an unscaled copy of the bitmap. The canvas grows by the offsets truncated to int, so a
     * 100x80 bitmap with offsets 6.7 and 4.2 gives 106x84. radius must be above zero for
     * BlurMaskFilter.
     */
    @CheckResult
    public static Bitmap bitmapShadow(@NonNull Bitmap bitmap, int color, float radius, float offsetX, float
            offsetY)
    {
        Preconditions.checkNotNull(bitmap);
        int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        final int shadowWidth = width + (int) offsetX;
        final int shadowHeight = height + (int) offsetY;

        final Bitmap alphaBitmap = Bitmap.createBitmap(shadowWidth, shadowHeight, Bitmap.Config.ALPHA_8);

        final Matrix matrix = new Matrix();
        final RectF altRectF = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(0, 0, width, height);
        matrix.setRectToRect(altRectF, rectF, Matrix.ScaleToFit.CENTER);
        final Matrix shadowMatrix = new Matrix(matrix);
        shadowMatrix.postTranslate(offsetX, offsetY);

        final Canvas temp = new Canvas(alphaBitmap);
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The mask first gets the bitmap's alpha at the origin. SRC_OUT then keeps the shifted
        // copy only where that alpha is zero, so only the shadow that shows from under the
        // original remains.
        temp.drawBitmap(bitmap, matrix, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        temp.drawBitmap(bitmap, shadowMatrix, paint);
        // The paint is cleared of SRC_OUT and set up to blur. Drawing an ALPHA_8 bitmap uses the
        // paint color, which tints the mask.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setMaskFilter(new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL));
        paint.setFilterBitmap(true);

        final Bitmap returnBitmap = Bitmap.createBitmap(shadowWidth, shadowHeight, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(returnBitmap);
        canvas.drawBitmap(alphaBitmap, 0, 0, paint);
        canvas.drawBitmap(bitmap, matrix, null);
        alphaBitmap.recycle();
        return returnBitmap;
    }

    @CheckResult
    @NonNull
    public static Bitmap createBitmapFromView(@NonNull View view)
    {
        // The view must already be measured, because it is laid out at its measured size before
        // the drawing cache is built and copied.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache(true);
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        return returnedBitmap;
    }

    /**
     * Get the bitmap from assets, may return null.
     */
    @CheckResult
    public static Bitmap getBitmapFromAssets(@NonNull Context context, @NonNull String path) throws IOException
    {
        // open throws IOException for a missing asset, and an asset that is not a decodable image
        // gives null.
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(path);
        return BitmapFactory.decodeStream(context.getAssets().open(path));
    }

    public static Bitmap getFabricBitmap(@NonNull Context context, @NonNull Size bitmapSize, @NonNull SizeD
            patchRatio, @NonNull Uri filePath, double pixelsPerInch) throws FileNotFoundException
    {
        // Both target sides are capped by the larger side of bitmapSize. A null thumbnail from
        // UtilityUri.getThumbnail becomes a FileNotFoundException naming the Uri.
        final int maxWidth = Math.max(bitmapSize.getWidth(), bitmapSize.getHeight());
        Bitmap bitmap = UtilityUri.getThumbnail(context, filePath, maxWidth);
        if (bitmap == null)
        {
            throw new FileNotFoundException(filePath.toString());
        }
        // Scale factor = (bitmapSize width / patchRatio width) / (thumbnail width /
        // pixelsPerInch). With FillColor's 800, 300 and 300 and a 400x300 thumbnail, 800/300 ≈
        // 2.667 and 400/300 ≈ 1.333, so the factor is 2 and the target is 800x600.
        final double bitmapPixelsPerInch = bitmapSize.getWidth() / patchRatio.getWidth() / (bitmap.getWidth() /
                pixelsPerInch);
        int w = (int) (bitmap.getWidth() * bitmapPixelsPerInch);
        int h = (int) (bitmap.getHeight() * bitmapPixelsPerInch);
        Bitmap tmpBitmap;
        Bitmap result;
        // When either target side would pass maxWidth, a top-left region sized by patchRatio over
        // pixelsPerInch is cut out and fitted into a maxWidth square. That region must fit inside
        // the thumbnail, so those ratios must stay at most 1. Otherwise the whole thumbnail is
        // fitted into w by h.
        if (w > maxWidth || h > maxWidth)
        {
            tmpBitmap = Bitmap.createBitmap(
                    bitmap,
                    0, 0,
                    (int) (bitmap.getWidth() * (patchRatio.getWidth() / pixelsPerInch)),
                    (int) (bitmap.getHeight() * (patchRatio.getHeight() / pixelsPerInch))
            );
            result = resize(tmpBitmap, maxWidth, maxWidth);
            // The identity checks here and below keep the bitmap being returned from being
            // recycled.
            if (result != tmpBitmap)
            {
                tmpBitmap.recycle();
            }
        }
        else
        {
            result = resize(bitmap, w, h);
        }
        if (result != bitmap)
        {
            bitmap.recycle();
        }
        return result;
    }

    /**
     * Creates new bitmap with resized size which DOESN'T extend expected width and height, but keeps bitmap
     * ratio.
     *
     * @param bitmap input bitmap
     * @param width width parameter
     * @param height height parameter
     */
    @CheckResult
    public static Bitmap resize(@NonNull Bitmap bitmap, int width, int height)
    {
        Preconditions.checkNotNull(bitmap);
        Preconditions.checkArgument(width > 0);
        Preconditions.checkArgument(height > 0);
        // Shrinks whichever side is too long for the bitmap's aspect ratio. A 400x300 bitmap
        // (ratio 1.333) asked for 800x800 becomes 800x600. Asked for 800x400 (ratio 2, above
        // 1.333), it becomes 533x400. Both shrinking and enlarging happen.
        float bitmapRatio = (float) bitmap.getWidth() / bitmap.getHeight();
        if ((float) width / height > bitmapRatio)
        {
            width = (int) (height * bitmapRatio);
        }
        else
        {
            height = (int) (width / bitmapRatio);
        }

        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Creates new bitmap with resized size which DOESN'T extend expected width and height, but keeps bitmap
     * ratio.
     *
     * @param bitmap input bitmap
     * @param bitmapSize expected size
     */
    @CheckResult
    public static Bitmap resize(@NonNull Bitmap bitmap, @NonNull SizeD bitmapSize)
    {
        Preconditions.checkNotNull(bitmap);
        Preconditions.checkNotNull(bitmapSize);
        // Sizes are truncated toward zero, so any side below 1 becomes 0 and fails the checks in
        // resize.
        return resize(bitmap, (int) bitmapSize.getWidth(), (int) bitmapSize.getHeight());
    }

    /**
     * Vlozi bitmapu do mediastore a vrati jeji Uri
     *
     * @param bitmap
     *         Vklada se bitmapa
     */
    @CheckResult
    @NonNull
    public static Uri saveBitmapToMediaStore(@NonNull Context context, @NonNull Bitmap bitmap)
    {
        // insertImage returns the new entry's content Uri as a string, or null when the insert
        // fails. The null case is turned into an IllegalStateException.
        Bitmap tbimage = bitmapCompress(bitmap); // Compress image

        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), tbimage, context.getString
                (R.string.SharedBitmapTitle), context.getString(R.string.SharedBitmapDescription));
        if (path == null)
        {
            throw new IllegalStateException("path is null");
        }
        return Uri.parse(path);
    }

    /**
     * This method accepts a Bitmap and returns a max=Trimmed part of the bitmap
     *
     * @param srcBmp
     *         Bitmap source
     *
     * @return Bitmap maxTrimmed
     */
    public static Bitmap trimBitmap(Bitmap srcBmp)
    {
        // Finds the bounding box of pixels whose packed ARGB value is not 0 and crops to it, so a
        // transparent pixel with nonzero color bits still counts as content. An all-zero bitmap
        // keeps the initial bounds and comes back full size.
        Preconditions.checkNotNull(srcBmp);
        int smallX = 0, smallY = 0, largeX = srcBmp.getWidth(), largeY = srcBmp.getHeight();
        int color;
        // Trim from the left
        int pixels[] = new int[srcBmp.getWidth() * srcBmp.getHeight()];
        srcBmp.getPixels(pixels, 0, srcBmp.getWidth(), 0, 0, srcBmp.getWidth(), srcBmp.getHeight());
        // Each later pass starts inside the bounds already found, so the passes must run left,
        // top, right, bottom. For a 10x10 bitmap whose only nonzero pixel is at x 3, y 5, this
        // gives smallX 3, smallY 5, exclusive largeX 4 and largeY 6, and a 1x1 crop.
        leftSearch:
        for (int j = 0; j < srcBmp.getWidth(); ++j)
        {
            for (int i = 0; i < srcBmp.getHeight(); ++i)
            {
                color = pixels[i * srcBmp.getWidth() + j];
                if (color != 0)
                {
                    smallX = j;
                    break leftSearch;
                }
            }
        }
        // Trim from the top
        topSearch:
        for (int i = 0; i < srcBmp.getHeight(); ++i)
        {
            for (int j = smallX; j < srcBmp.getWidth(); ++j)
            {
                color = pixels[i * srcBmp.getWidth() + j];
                if (color != 0)
                {
                    smallY = i;
                    break topSearch;
                }
            }
        }
        // Trim from the right
        rightSearch:
        for (int j = srcBmp.getWidth() - 1; j >= smallX; --j)
        {
            for (int i = srcBmp.getHeight() - 1; i >= smallY; --i)
            {
                color = pixels[i * srcBmp.getWidth() + j];
                if (color != 0)
                {
                    largeX = j + 1;
                    break rightSearch;
                }
            }
        }
        // Trim from the bottom
        bottomSearch:
        for (int i = srcBmp.getHeight() - 1; i >= smallY; --i)
        {
            for (int j = srcBmp.getWidth() - 1; j >= smallX; --j)
            {
                color = pixels[i * srcBmp.getWidth() + j];
                if (color != 0)
                {
                    largeY = i + 1;
                    break bottomSearch;
                }
            }
        }
        // Create the trimmed bitmap
        srcBmp = Bitmap.createBitmap(srcBmp, smallX, smallY, largeX - smallX, largeY - smallY);
        return srcBmp;
    }

}
