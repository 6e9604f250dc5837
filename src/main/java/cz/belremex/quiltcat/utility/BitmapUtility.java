/*
 * Static bitmap helpers for fitting into a bounding box, PNG round-trip copies, drop shadows, view
 * snapshots, asset loading, fabric preview sizing, saving to MediaStore and trimming empty
 * borders. The fitting resize is shared: the SizeD overload and getFabricBitmap go through it, and
 * because it can return its input unchanged, getFabricBitmap compares identities before recycling
 * intermediates. saveBitmapToMediaStore reuses bitmapCompress to hand MediaStore a fresh copy.
 */
package cz.belremex.quiltcat.utility;

import android.content.Context;
import android.content.res.AssetManager;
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
import cz.belremex.quiltcat.core.exceptions.OutOfMemoryException;
import cz.belremex.quiltcat.utility_old.SizeD;
import cz.belremex.quiltcat.utility_old.UtilityUri;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtility {
// == static methods =============================================================================

    @CheckResult
    public static Bitmap resize(@NonNull Bitmap bitmap, int newWidth, int newHeight) throws OutOfMemoryError {
        Preconditions.checkArgument(newWidth > 0);
        Preconditions.checkArgument(newHeight > 0);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // Never upscales: when the bitmap already fits, the same instance comes back, so a caller
        // must not recycle the input when the result is identical.
        if ((width <= newWidth) && (height <= newHeight)) {
            return bitmap;
        }

        double ratio = (double) width / (double) height;

        int newNewWidth;
        int newNewHeight;

        // Fit the width first and derive the height from the aspect ratio, truncating; e.g.
        // 400x200 into 100x100 gives ratio 2, width 100, height 50.
        if (width > newWidth) {
            newNewWidth = newWidth;
            newNewHeight = (int) ((double) newWidth / ratio);
        } else {
            newNewWidth = width;
            newNewHeight = height;
        }

        // If the height still overflows, clamp it and recompute the width; e.g. 200x400 into
        // 100x100 gives 100x200 above, then 50x100 here.
        if (newNewHeight > newHeight) {
            newNewHeight = newHeight;
            newNewWidth = (int) ((double) newHeight * ratio);
        }
        // filter=false scales with nearest-neighbour sampling.
        return Bitmap.createScaledBitmap(bitmap, newNewWidth, newNewHeight, false);
    }

    @CheckResult
    public static Bitmap resize(@NonNull Bitmap bitmap, @NonNull SizeD sizeD) throws OutOfMemoryException {
        Preconditions.checkNotNull(bitmap);
        Preconditions.checkNotNull(sizeD);
        // The doubles are truncated, so a dimension below 1 becomes 0 and fails checkArgument in
        // the int overload with IllegalArgumentException.
        return resize(bitmap, (int) sizeD.getWidth(), (int) sizeD.getHeight());
    }

    @CheckResult
    @NonNull
    public static Bitmap bitmapCompress(@NonNull Bitmap orig) {
        ByteArrayOutputStream bs = new ByteArrayOutputStream();
        // PNG is lossless, so quality 100 has no effect; decoding the bytes yields a separate
        // bitmap with the same pixels, leaving the input untouched.
        orig.compress(Bitmap.CompressFormat.PNG, 100, bs);
        ByteArrayInputStream bi = new ByteArrayInputStream(bs.toByteArray());
        return BitmapFactory.decodeStream(bi);
    }

    @CheckResult
    public static Bitmap bitmapShadow(
            @NonNull Bitmap source,
            int shadow,
            float blurRadius,
            float dx,
            float dy) {
        Preconditions.checkNotNull(source);
        int originalWidth = source.getWidth();
        int originalHeight = source.getHeight();
        // The canvas grows only right and down by the truncated offsets; e.g. a 100x80 source with
        // dx 4 and dy 6 gives a 104x86 result.
        int shadowWidth = originalWidth + (int) dx;
        int shadowHeight = originalHeight + (int) dy;

        Bitmap shadowAlpha =
                Bitmap.createBitmap(shadowWidth, shadowHeight, Bitmap.Config.ALPHA_8);

        Matrix matrixSource = new Matrix();
        matrixSource.setRectToRect(
                new RectF(0.0f, 0.0f, source.getWidth(), source.getHeight()),
                new RectF(0.0f, 0.0f, originalWidth, originalHeight),
                Matrix.ScaleToFit.CENTER);

        Matrix matrixShadowBody = new Matrix(matrixSource);
        matrixShadowBody.postTranslate(dx, dy);

        Canvas canvasShadow = new Canvas(shadowAlpha);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The mask is built in alpha only; this first pass lays down the source silhouette at the
        // origin.
        canvasShadow.drawBitmap(source, matrixSource, paint);

        // SRC_OUT keeps the offset copy only where the first pass left the mask transparent, so
        // the mask holds just the part of the shadow outside the source.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        canvasShadow.drawBitmap(source, matrixShadowBody, paint);

        paint.reset();
        paint.setAntiAlias(true);
        // An alpha-only bitmap is drawn in the paint's colour, so the mask is tinted with the
        // shadow colour and its edges blurred by blurRadius.
        paint.setColor(shadow);
        paint.setMaskFilter(new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL));
        paint.setFilterBitmap(true);

        Bitmap ret =
                Bitmap.createBitmap(shadowWidth, shadowHeight, Bitmap.Config.ARGB_8888);

        Canvas retCanvas = new Canvas(ret);
        retCanvas.drawBitmap(shadowAlpha, 0.0f, 0.0f, paint);
        retCanvas.drawBitmap(source, matrixSource, null);
        // The mask is only an intermediate and is released once drawn.
        shadowAlpha.recycle();

        return ret;
    }

    @CheckResult
    @NonNull
    public static Bitmap createBitmapFromView(@NonNull View view) {
        // Uses the measured size, so the view must have been measured first; it is laid out at the
        // origin before its drawing cache is built.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache(true);
        // The copy is taken before the cache is disabled, because disabling it destroys the cached
        // bitmap.
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }

    @CheckResult
    public static Bitmap getBitmapFromAssets(@NonNull Context context,@NonNull String fileName) throws IOException {
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(fileName);
        AssetManager assetManager = context.getAssets();
        // A missing asset throws IOException from open; data that cannot be decoded makes
        // decodeStream return null.
        InputStream istr = assetManager.open(fileName);
        return BitmapFactory.decodeStream(istr);
    }

    public static Bitmap getFabricBitmap(@NonNull Context context, @NonNull Size imageViewSize, @NonNull SizeD screenSize, @NonNull Uri uri, double ratio) throws FileNotFoundException, OutOfMemoryException {
        Bitmap bitmap;
        int maxSize = Math.max(imageViewSize.getWidth(), imageViewSize.getHeight());
        Bitmap thumbnail = UtilityUri.getThumbnail(context, uri, maxSize);
        if (thumbnail != null) {
            // Scale that maps the thumbnail, taken through ratio, onto the view width; e.g. view
            // width 600, screen width 1.5, thumbnail 600x300 and ratio 2 give 600/1.5/(600/2) =
            // 400/300 ≈ 1.33, a target of 800x400.
            double thisRatio = imageViewSize.getWidth() / screenSize.getWidth() / (thumbnail.getWidth() / ratio);
            int thisBitmapNewWidth = (int) (thisRatio * thumbnail.getWidth());
            int thisBitmapNewHeight = (int) (thisRatio * thumbnail.getHeight());
            // When the target exceeds maxSize, crop the top-left fraction screen/ratio of the
            // thumbnail and fit that into maxSize instead; in the example 1.5/2 of 600 gives a
            // crop 450 wide. Each fraction must be at most 1, or createBitmap throws
            // IllegalArgumentException.
            if (thisBitmapNewWidth > maxSize || thisBitmapNewHeight > maxSize) {
                Bitmap tempBitmap = Bitmap.createBitmap(thumbnail,
                        0,
                        0,
                        (int) (screenSize.getWidth() / ratio * thumbnail.getWidth()),
                        (int) (screenSize.getHeight() / ratio * thumbnail.getHeight()));
                bitmap = resize(tempBitmap, maxSize, maxSize);
                // resize muze vratit stejnou bitmapu, tu nelze recyklovat
                if (bitmap != tempBitmap) {
                    tempBitmap.recycle();
                }
            } else {
                // resize never enlarges, so a thumbnail already within the target comes back
                // unchanged.
                bitmap = BitmapUtility.resize(thumbnail, thisBitmapNewWidth, thisBitmapNewHeight);
            }
            if (bitmap != thumbnail) {
                thumbnail.recycle();
            }
        } else {
            throw new FileNotFoundException("Nepodarilo se nacist bitmapu z uri: " + uri);
        }
        return bitmap;
    }

    @CheckResult
    @NonNull
    public static Uri saveBitmapToMediaStore(@NonNull Context context, @NonNull Bitmap bitmap) {
        // A fresh PNG-decoded copy is inserted, not the caller's bitmap.
        Bitmap shareBitmap = bitmapCompress(bitmap);
        String path = MediaStore.Images.Media.insertImage(
                context.getContentResolver(),
                shareBitmap,
                context.getString(R.string.SharedBitmapTitle),
                context.getString(R.string.SharedBitmapDescription));

        // insertImage reports failure with null, turned into IllegalStateException; otherwise the
        // string is the new item's content URI.
        if (path == null) {
            throw new IllegalStateException("path is null");
        }
        return Uri.parse(path);
    }

    /**
     * Crops to the bounding box of pixels whose ARGB value is non-zero, so only fully transparent
     * black counts as empty. The four scans find the left column, top row, right column and bottom
     * row, each limited by bounds already found, since everything outside them is zero. E.g. a
     * 10x10 bitmap whose only non-zero pixel is at (3,5) yields smallX 3, smallY 5, largeX 4,
     * largeY 6, a 1x1 crop. An all-zero bitmap breaks no loop and keeps the full bounds.
     */
    public static Bitmap trimBitmap(Bitmap bitmap) {
        Preconditions.checkNotNull(bitmap);

        int imgHeight = bitmap.getHeight();
        int imgWidth  = bitmap.getWidth();

        int smallX=0, largeX=imgWidth, smallY=0, largeY=imgHeight;

        int[]  pixels = new int[imgWidth * imgHeight];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());

        outerloop1:
        for(int i=0; i<bitmap.getWidth(); i++){
            for(int j=0; j<bitmap.getHeight(); j++){
                if(pixels[i + (j * bitmap.getWidth())] != 0){
                    smallX=i;
                    break outerloop1;
                }
            }
        }

        outerloop2:
        for(int i=0; i<bitmap.getHeight(); i++){
            for(int j=smallX; j<bitmap.getWidth(); j++){
                if(pixels[j + (i * bitmap.getWidth())] != 0){
                    smallY=i;
                    break outerloop2;
                }
            }
        }

        outerloop3:
        for(int i=bitmap.getWidth()-1; i>=smallX; i--){
            for(int j=bitmap.getHeight()-1; j>=smallY; j--){
                if(pixels[i + (j * bitmap.getWidth())] != 0){
                    // The large bounds are exclusive, hence +1, so largeX - smallX is the crop
                    // width.
                    largeX=i + 1;
                    break outerloop3;
                }
            }
        }

        outerloop4:
        for(int i=bitmap.getHeight()-1; i>=smallY; i--){
            for(int j=bitmap.getWidth()-1; j>=smallX; j--){
                if(pixels[j + (i * bitmap.getWidth())] != 0){
                    largeY=i + 1;
                    break outerloop4;
                }
            }
        }

        return Bitmap.createBitmap(bitmap, smallX, smallY, largeX - smallX, largeY - smallY);
    }
}
