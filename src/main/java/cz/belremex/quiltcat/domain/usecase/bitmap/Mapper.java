/*
 * Turns a JSON pattern into drawable parts in two stages. mapToListParts walks the pattern's
 * patches and builds one QxBitmapPart per patch through mapToPart, keeping only the polygon and
 * color. mapToListPartInternal then turns such parts into PartInternal records for a given bitmap
 * size. It registers each part's stroke and fill Paint in a shared PaintManager under its hash, so
 * equal paints are stored once, and scales each polygon to pixel coordinates.
 */
package cz.belremex.quiltcat.domain.usecase.bitmap;

import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;

import cz.belremex.quiltcat.core.exceptions.QuiltcatException;
import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;
import math.geom2d.AffineTransform2D;
import math.geom2d.polygon.SimplePolygon2D;
import cz.belremex.quiltcat.domain.math.utils.UtilityJsonPattern;
import cz.belremex.quiltcat.domain.pattern.JsonPatch;
import cz.belremex.quiltcat.domain.pattern.JsonPattern;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class Mapper {


    /**
     * Each input part adds a STROKE paint when it has a border and a FILL paint when it is filled,
     * each identified by PaintBuilder.getHash; a part with neither flag gets no paint key, and
     * both keys stay 0. The output keeps the input order and length.
     */
    @NonNull
    public static List<PartInternal> mapToListPartInternal(@NonNull List<QxBitmapPart> list, @NonNull PaintManager paintManager, int width, int height) {
        Preconditions.checkNotNull(list, "list is null");
        Preconditions.checkNotNull(paintManager, "paintManager is null");
        Preconditions.checkArgument(width > 0, "width is not positive");
        Preconditions.checkArgument(height > 0, "height is not positive");
        var result = new ArrayList<PartInternal>();

        for (var e : list) {
            var builder = new PartInternal.PartInternalBuilder();
            if (e.isBorder()) {
                var paintBuilder = new PaintBuilder()
                        .style(Paint.Style.STROKE)
                        .color(e.getBorderColor())
                        .strokeWidth(e.getBorderWidth())
                        .antiAlias(e.isAntiAlias())
                        .dither(e.isDither());
                // When a paint with the same hash is already registered, the first Paint stays and
                // the newly built one is dropped, so parts with equal settings share one instance.
                if (!paintManager.containsKey(paintBuilder.getHash())) {
                    paintManager.addPaint(paintBuilder.getHash(), paintBuilder.build());
                }
                builder.paintStroke(paintBuilder.getHash());
            }
            if (e.isFill()) {
                var paintBuilder = new PaintBuilder()
                        .style(Paint.Style.FILL)
                        .color(e.getColor())
                        .bitmap(e.getBitmap(), e.getBitmapScale())
                        .antiAlias(e.isAntiAlias());
                if (!paintManager.containsKey(paintBuilder.getHash())) {
                    paintManager.addPaint(paintBuilder.getHash(), paintBuilder.build());
                }
                builder.paintFill(paintBuilder.getHash());
            }

            // Multiplies x by width and y by height, e.g. vertex (0.5, 0.25) at 200×100 becomes
            // (100, 25).
            SimplePolygon2D polygon = e.getPolygon().transform(AffineTransform2D.createScaling(width, height));

            builder.paints(paintManager)
                    .polygon(polygon);
            result.add(builder.build());
        }

        return result;
    }

    /**
     * A null pattern, null patches or empty patches each log a warning and return an empty list. A
     * patch whose mapping throws QuiltcatException is reported to Crashlytics and skipped, so the
     * list may hold fewer parts than there are patches.
     */
    @NonNull
    public static List<QxBitmapPart> mapToListParts(JsonPattern pattern) {
        var listParts = new ArrayList<QxBitmapPart>();
        if (pattern == null) {
            Timber.w("pattern is null");
            return listParts;
        }
        if (pattern.getPatches() == null) {
            Timber.w("%s - pattern.getPatches() is null", pattern.getIdPattern());
            return listParts;
        }
        if (pattern.getPatches().isEmpty()) {
            Timber.w("%s - pattern.getPatches() is empty", pattern.getIdPattern());
            return listParts;
        }

        for (JsonPatch patch : pattern.getPatches()) {
            try {
                listParts.add(mapToPart(patch));
            } catch (QuiltcatException e) {
                QxFirebaseCrashlytics.recordException(e, "Nepodarilo se vytvorit dil z patche %s", patch.toString());
            }
        }

        return listParts;
    }

    @NonNull
    public static QxBitmapPart mapToPart(@NonNull JsonPatch patch) throws QuiltcatException {
        SimplePolygon2D polygon = UtilityJsonPattern.createSimplePolygon2DFromPatch(patch);
        return QxBitmapPart.builder()
                .polygon(polygon)
                .color(patch.getColor())
                .build();
    }

}
