/*
 * Describes how one piece of a block is filled: either a FillColor (type COLOR) or a pattern id
 * (type PATTERN), plus a gray flag. getDefaultImage sets the gray flag, and setColor and
 * setPattern clear it while switching the type. create starts from that default image and then
 * applies a pattern or a color. drawPolygon renders a color fill into a bitmap sized from the
 * polygon and a pixel ratio. getSize applies the same shift and scaling, so it reports the size
 * that bitmap is built from.
 */
package cz.belremex.quiltcat.ui.quiltdesigner.parts;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.ColorRes;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;
import math.geom2d.AffineTransform2D;
import math.geom2d.Box2D;
import math.geom2d.polygon.SimplePolygon2D;
import cz.belremex.quiltcat.quilt.parts.QuiltBlockImagePath;
import cz.belremex.quiltcat.ui.patterneditor2.QxTransformations;
import cz.belremex.quiltcat.utility.FillColor;
import cz.belremex.quiltcat.utility_old.MyColorUtils;
import cz.belremex.quiltcat.utility_old.SizeD;

import java.lang.annotation.Retention;

import static com.google.common.base.Preconditions.checkArgument;
import static com.google.common.base.Preconditions.checkNotNull;
import static math.geom2d.AffineTransform2D.createScaling;
import static java.lang.annotation.RetentionPolicy.SOURCE;

/**
 * Trieda definuje zadanie vyplne obrazku v bloku.
 */
public final class ImageDefinition {

    /** barva */
    public static final int COLOR = 10;

    /** vzorek */
    public static final int PATTERN = 20;

    /**
     * Limits type values to COLOR and PATTERN for lint checks; the annotation is kept only in
     * source, so nothing is enforced at run time.
     */
    @IntDef({COLOR, PATTERN})
    @Retention(SOURCE)
    public @interface ImageType {}

    public FillColor color;

    @ImageType
    public int type;

    /**
     * Set true for the placeholder built by getDefaultImage; setColor and setPattern set it back
     * to false.
     */
    public boolean gray;

    public String pattern;

    @CheckResult
    @NonNull
    public static ImageDefinition create(@NonNull Context context, Integer colorSolid, String filename, String patternId, @ColorRes int colorRes) {
        // Starts from the group's default image, so when neither a pattern id nor a solid color is
        // given the result stays the gray placeholder.
        ImageDefinition imgDef = getDefaultImage(context, colorRes);
        // A pattern id wins, and any color arguments are then ignored.
        if (patternId != null) {
            imgDef.setPattern(patternId);
        } else if (colorSolid != null) {
            FillColor color = new FillColor.Builder((int) colorSolid)
                .build();

            // With a file name, the fill is the image at that Uri with colorSolid as its default
            // color; without one, it is the plain solid color.
            if (filename != null) {
                color = new FillColor.Builder(Uri.parse(filename))
                    .defaultColor((int) colorSolid)
                    .build();
            }

            imgDef.setColor(color);
        }
        return imgDef;
    }

    /**
     *
     * @param context aktivita kvuli nastaveni barvy
     * @param colorGroup barva ze seznamu
     * @return obrazek
     */
    @CheckResult
    @NonNull
    public static ImageDefinition getDefaultImage(@NonNull Context context, @ColorRes int colorGroup) {
        ImageDefinition result = new ImageDefinition();
        result.type = COLOR;
        result.gray = true;

        int color;
        ColorGroup colorSet = ColorGroup.getInstance();
        // Keys known to the shared ColorGroup take their stored value, resolved through
        // ContextCompat.getColor against the context; any other key gets a random gray from
        // MyColorUtils.
        if (colorSet.isGroup(colorGroup)) {
            color = ContextCompat.getColor(context, colorSet.getFillColor(colorGroup).getColor());
        } else {
            color = MyColorUtils.getRandomColorGray();
        }
        result.color = new FillColor.Builder(color).build();
        return result;
    }

    /**
     * Ze barev/obrazku nakresli Bitmapu.
     *
     * @param context    activita
     * @param polygon  Polygon bloku
     * @param pixelRatio pomer reality a pixelu displeje.
     */
    @CheckResult
    @NonNull
    public Bitmap drawPolygon(@NonNull Context context, @NonNull SimplePolygon2D polygon, double pixelRatio) {
        // A null polygon or a pixelRatio of zero or less throws from Guava before anything is
        // drawn.
        checkNotNull(polygon);
        checkArgument(pixelRatio > 0);

        // Zmerim polygon
        Box2D boundingBox = polygon.boundingBox();

        // presunu a roztahnu jeho souradnice
        polygon = polygon
                .transform(AffineTransform2D.createTranslation(-boundingBox.getMinX(), -boundingBox.getMinY())) // presunu
                .transform(createScaling(pixelRatio, pixelRatio)) // roztahnu na displey - ziskam pixely
        ;

        // Velikost polygonu v pixelech
        Box2D pixelBox = polygon.boundingBox();
        // The polygon is shifted so its bounding box starts at the origin, then scaled by
        // pixelRatio. Example: a box from (2,3) to (6,5) at pixelRatio 10 becomes (0,0) to
        // (40,20), giving a 40 x 20 bitmap. Fractions are truncated, and a side under one pixel
        // becomes zero, which Bitmap.createBitmap rejects.
        Bitmap bitmap = Bitmap.createBitmap((int) (pixelBox.getWidth()), (int) pixelBox.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);

        // vyplnim
        if (type == COLOR) {
            Paint paint = new Paint();
            // The FillColor configures the fresh Paint for this context, and the polygon path is
            // filled with it.
            canvas.drawPath(QxTransformations.toPath(polygon), this.color.setFillPaint(context, paint));
        } else {
            // Only COLOR can be drawn here; a PATTERN definition throws IllegalStateException, so
            // pattern pieces never get a bitmap from this method.
            throw new IllegalStateException("neznamy typ " + type);
        }

        // border
        {
            // A one-pixel, dark gray, anti-aliased outline is stroked over the same path after the
            // fill, so it lies on top of it.
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1f);
            paint.setColor(Color.DKGRAY);
            paint.setAntiAlias(true);
            paint.setDither(true);
            canvas.drawPath(QxTransformations.toPath(polygon), paint);
        }

        return bitmap;
    }

    @NonNull
    public FillColor getColor() {
        return color;
    }

    @NonNull
    public String getIdPatten() {

        // Valid only for PATTERN definitions; setColor leaves the pattern field unchanged, so
        // without this check a COLOR definition could return an earlier id.
        if (type != PATTERN) {
            throw new IllegalStateException("image neni typu pattern");
        }

        //noinspection ConstantConditions
        checkNotNull(pattern);

        return pattern;
    }

    public SizeD getSize(SimplePolygon2D polygon, double pixelRatio) {
        Box2D boundingBox = polygon.boundingBox();
        polygon = polygon
                .transform(AffineTransform2D.createTranslation(-boundingBox.getMinX(), -boundingBox.getMinY()))
                .transform(AffineTransform2D.createScaling(pixelRatio, pixelRatio));
        Box2D polygonBoundingBox = polygon.boundingBox();

        // Width and height stay as doubles here, while drawPolygon truncates them to ints for the
        // bitmap.
        return new SizeD(polygonBoundingBox.getWidth(), polygonBoundingBox.getHeight());
    }

    @ImageType
    @CheckResult
    public int getType() {
        return type;
    }

    public boolean imageExists(@NonNull Context context) {
        String pattern = this.pattern;
        // Uses the pattern field whatever the type. Any exception while building the path or
        // locating the file is reported to Crashlytics and counted as a missing image.
        try {
            return new QuiltBlockImagePath(pattern).getFile(context).exists();
        }
        catch (Exception e) {
            QxFirebaseCrashlytics.recordException(e);
            return false;
        }
    }

    public boolean isGray() {
        return gray;
    }

    public void setColor(@NonNull FillColor fillColor) {
        this.color = fillColor;
        this.type = COLOR;
        gray = false;
    }

    public void setPattern(@NonNull String pattern) {
        checkNotNull(pattern);

        this.pattern = pattern;
        this.type = PATTERN;
        gray = false;
    }

    @Override
    @NonNull
    public String toString() {
        String result;
        switch (getType()) {
            case COLOR:
                result = "ImageDefinition color " + color;
                break;
            case PATTERN:
                result = "ImageDefinition pattern "+ pattern;
                break;
            // Any other value in the public type field falls back to Object.toString.
            default:
                result = super.toString();
        }

        return result;
    }
}
