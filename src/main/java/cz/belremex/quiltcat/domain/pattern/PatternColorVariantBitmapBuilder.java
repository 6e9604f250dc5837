/*
 * Renders a JsonPattern into one Bitmap for a color variant, keeping the patch geometry. Callers
 * set the size, the pattern and a map from patch hex color to fabric id through the fluent
 * setters, then call build off the main thread. build turns each patch into a QxBitmapPart,
 * textured with the fabric bitmap from FabricBitmapCache when its color maps to a fabric and
 * filled with plain color otherwise, and hands all parts to QxBitmapBuilder.
 */
package cz.belremex.quiltcat.domain.pattern;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.google.common.base.Verify;

import cz.belremex.quiltcat.core.exceptions.QuiltcatException;
import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;
import cz.belremex.quiltcat.domain.FabricBitmapCache;
import cz.belremex.quiltcat.domain.math.utils.UtilityJsonPattern;
import cz.belremex.quiltcat.domain.usecase.bitmap.QxBitmapBuilder;
import cz.belremex.quiltcat.domain.usecase.bitmap.QxBitmapPart;
import cz.belremex.quiltcat.utility.ColorUtility;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Builder na vytvoreni bitmap pro barevne varianty
 */
public class PatternColorVariantBitmapBuilder {

    /**
     * Outline applied to every patch part; the constructor defaults are gray and a width of 1 px.
     */
    public int borderColor;
    public int borderWidth; //sirka cary v px
    public int width;
    public int height;

    public FabricBitmapCache fabricBitmapCache;
    public JsonPattern jsonPattern;
    /**
     * Lookup is exact string equality, so a key that differs from a patch's hex only in letter
     * case finds no fabric.
     */
    public Map<String, Long> colorToFabricMap;

    //region Constructors

    public PatternColorVariantBitmapBuilder(@NonNull Context context) {
        borderWidth = 1;
        borderColor = Color.GRAY;
        // Zero means unset, and build rejects it, so width and height must be given before build.
        width = 0;
        height = 0;

        // Shared cache from getInstance; fabricBitmapCache(...) can replace it.
        fabricBitmapCache = FabricBitmapCache.getInstance(context);
    }

    //endregion

    //region Setters

    public PatternColorVariantBitmapBuilder borderColor(@ColorInt int borderColor) {
        this.borderColor = borderColor;
        return this;
    }

    public PatternColorVariantBitmapBuilder borderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        return this;
    }

    public PatternColorVariantBitmapBuilder width(int width) {
        this.width = width;
        return this;
    }

    public PatternColorVariantBitmapBuilder height(int height) {
        this.height = height;
        return this;
    }

    public PatternColorVariantBitmapBuilder fabricBitmapCache(@NonNull FabricBitmapCache fabricBitmapCache) {
        this.fabricBitmapCache = fabricBitmapCache;
        return this;
    }

    public PatternColorVariantBitmapBuilder jsonPattern(@NonNull JsonPattern jsonPattern) {
        this.jsonPattern = jsonPattern;
        return this;
    }

    public PatternColorVariantBitmapBuilder mapColorToFabric(@NonNull Map<String, Long> colorToFabricMap) {
        this.colorToFabricMap = colorToFabricMap;
        return this;
    }

    //endregion

    //region Other Methods

    /**
     * Vytvori bitmapu z obsahu JsonPattern, zachova geometrii
     *
     * @return Vysledny obrazek
     */
    @WorkerThread
    @NonNull
    public Bitmap build() {
        // Guava's Verify throws VerifyException on the first missing input, before any drawing
        // starts.
        Verify.verify(jsonPattern != null, "JsonPattern is null");
        Verify.verify(colorToFabricMap != null, "MapColorToFabric is null");
        Verify.verify(fabricBitmapCache != null, "FabricBitmapCache is null");
        Verify.verify(width > 0, "Width is not set");
        Verify.verify(height > 0, "Height is not set");

        ArrayList<QxBitmapPart> bitmapParts = new ArrayList<>();
        List<JsonPatch> patches = jsonPattern.getPatches();

        for (JsonPatch patch : patches) {
            try {
                String hexColor = patch.getHexColor();
                int fillColor = ColorUtility.colorHexToColorInt(hexColor);
                // A color missing from the map gives a null fabric id and a null bitmap, so that
                // part is drawn with fillColor alone.
                Long idFabric = colorToFabricMap.get(hexColor);

                Bitmap bmp;
                if (idFabric == null) {
                    bmp = null;
                }
                else {
                    bmp = fabricBitmapCache.getBitmap(idFabric);
                }

                QxBitmapPart bmpPart = QxBitmapPart.builder()
                        .color(fillColor)
                        .bitmap(bmp)
                        .polygon(UtilityJsonPattern.createSimplePolygon2DFromPatch(patch))
                        .isBorder(true)
                        .borderWidth(borderWidth)
                        .borderColor(borderColor)
                        .build();
                bitmapParts.add(bmpPart);

            } catch (QuiltcatException e) {
                QxFirebaseCrashlytics.recordException(e, "Nepodarilo se vytvorit bitmapu z patche %s", patch.toString());
            }
        }

        return new QxBitmapBuilder()
                .height(height)
                .width(width)
                .parts(bitmapParts)
                .createBitmap();
    }

    //endregion
}
