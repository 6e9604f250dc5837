/*
 * Renders a 2D polygon patch into an Android bitmap, optionally with an offset outline (the
 * allowance) around it, edge-length labels and vertex-angle arcs. Callers set options through
 * chained setters and then call build. The width/height overload allocates the bitmap and passes
 * it to the bitmap overload. That overload moves the shape so its bounding box starts at the
 * origin, scales it by scale (or a scale derived from minSize), and hands each outline to the
 * static drawPatch. Border, Fill and Allowance objects are held by reference and read at build
 * time, so edits made through getBorder or getFill still take effect.
 */
package cz.belremex.quiltcat.quilt.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Preconditions;

import cz.belremex.quiltcat.core.exceptions.OutOfMemoryException;
import cz.belremex.quiltcat.core.exceptions.QuiltcatException;
import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;
import math.geom2d.AffineTransform2D;
import math.geom2d.Angle2D;
import math.geom2d.Box2D;
import math.geom2d.Point2D;
import math.geom2d.curve.AbstractContinuousCurve2D;
import math.geom2d.line.LineSegment2D;
import math.geom2d.polygon.SimplePolygon2D;
import cz.belremex.quiltcat.domain.math.utils.GeomUtils;
import cz.belremex.quiltcat.domain.math.utils.UtilitySimplePolygon2D;
import cz.belremex.quiltcat.quilt.Unit;
import cz.belremex.quiltcat.utility.ColorUtility;
import cz.belremex.quiltcat.utility.FillColor;

import timber.log.Timber;

public class PatchBitmapBuilder {

    public final SimplePolygon2D polygon;
    /**
     * When null, build draws only the polygon and skips the offset outline, the edge labels and
     * the angle arcs, because both descriptions are drawn from the allowance shapes.
     */
    public Allowance allowance = null;
    public Border border;
    public Fill fill;
    /**
     * 0 means not set here and in scale. build needs one of the two to be positive, and each
     * setter refuses to run while the other is non-zero.
     */
    public int minSize = 0;
    public double scale = 0;
    public int density = DisplayMetrics.DENSITY_DEFAULT;

    /**
     * Kontruktor
     *
     * @param polygon polygon, který se bude vykreslovat
     */
    public PatchBitmapBuilder(@NonNull final SimplePolygon2D polygon) {
        Preconditions.checkNotNull(polygon);

        this.polygon = polygon;
        border = new Border();
        fill = new Fill();
    }

    /**
     * Fills the polygon first and strokes it second, so the border lies on top of the fill. The
     * fill step is skipped when fill is null or its show flag is false, and the stroke step when
     * border is null. Coordinates are used as bitmap pixels, with no scaling here.
     */
    public static void drawPatch(
        @NonNull final Context context,
        @NonNull final Bitmap bitmap,
        @NonNull final SimplePolygon2D polygon,
        @Nullable final Border border,
        @Nullable final Fill fill
    ) {
        Preconditions.checkNotNull(bitmap);
        Preconditions.checkNotNull(polygon);

        final Canvas canvas = new Canvas(bitmap);

        if (fill != null && fill.getShow()) {
            final Paint paint = new Paint();
            final Paint fillPaint = fill.color.setFillPaint(context, paint);
            GeomUtils.draw(polygon, canvas, fillPaint);
        }
        if (border != null) {
            final Paint strokePaint = new Paint();
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(border.width);
            strokePaint.setColor(Color.BLACK);
            strokePaint.setAntiAlias(true);
            strokePaint.setDither(true);

            if (border.dashed) {
                // Long dash, gap, short dash, gap, all scaled to the line width: for width 2 that
                // is 8 px on, 2 off, 2 on, 2 off.
                strokePaint.setPathEffect(new DashPathEffect(new float[]{border.width * 4, border.width, border.width, border.width}, 0));
            }

            // Android strokes straddle the path, so an edge lying at 0 would lose half its width
            // outside the bitmap. Shifting by half the width (0.5 px for the default width 1)
            // keeps the top and left strokes fully visible.
            final SimplePolygon2D borderPolygon = polygon.transform(AffineTransform2D.createTranslation(border.width / 2d, border.width / 2d));

            GeomUtils.draw(borderPolygon, canvas, strokePaint);
        }
    }

    /**
     * Nastavení DPI/DensityDpi<br>
     * Výchozí hodnota {@link DisplayMetrics#DENSITY_DEFAULT}
     *
     * @return reference na builder
     */
    public PatchBitmapBuilder density(final int density) {
        this.density = density;
        return this;
    }

    /**
     * Vrátí objekt obsahující nastavení okraje.
     * Pokud je objekt vrácen pro nastavení volá se metoda {@link #setBorder(Border)}
     * k uložení změn<br><br>
     * <p>
     * <b>Ukázka použití:</b><br>
     * {@code builder.getBorder().setDashed(true);}<br><br>
     * <p>
     *
     * @return objekt obsahující nastavení okraje
     */
    @NonNull
    public Border getBorder() {
        return border;
    }

    /**
     * Vrátí objekt obsahující nastavení výplně.
     * Pokud je objekt vrácen pro nastavení volá se metoda {@link #setFill(Fill)}
     * k uložení změn
     *
     * @return objekt obsahující nastavení výplně
     */
    public Fill getFill() {
        return fill;
    }

    /**
     * Nastavení minimální velikosti, která může být v jakémkoliv směru velikost obrázku.
     * <p>
     * <b>Důležité</b>: minSize nelze použít spolčene s metodou {@link #scale(double)}
     *
     * @param minSize minimální velikost
     * @return builder
     */
    public PatchBitmapBuilder minSize(final int minSize) {
        // When build derives scale from minSize it writes a non-zero scale, so calling minSize
        // again on the same builder fails this check.
        Preconditions.checkState(this.scale == 0, "minSize nelze pouzit spolecne se scale");

        this.minSize = minSize;
        return this;
    }

    /**
     * Nastavení měřítka<br>
     * Pokud se neví jaký je rozměr polygonu je dobré použít metodu {@link #minSize(int)}
     *
     * @param scale měřítko
     * @return builder
     */
    public PatchBitmapBuilder scale(final double scale) {
        Preconditions.checkArgument(scale > 0, "Scale musi byt vetsi nez nula");
        Preconditions.checkState(this.minSize == 0, "minSize nelze pouzit spolecne se scale");

        this.scale = scale;
        return this;
    }

    /**
     * Nastavení přídavku jako plus v polygonu
     *
     * @param allowance přídavek nastavení
     * @return builder
     */
    public PatchBitmapBuilder setAllowance(@NonNull final Allowance allowance) {
        Preconditions.checkNotNull(allowance);
        this.allowance = allowance;
        return this;
    }

    /**
     * Nastavení okraje. Nezkopíruje objekt, jen jeho reference.
     *
     * @param border nastavení okraje
     * @return konkrétní builder
     */
    public PatchBitmapBuilder setBorder(@NonNull final Border border) {
        Preconditions.checkNotNull(border);
        this.border = border;
        return this;
    }

    /**
     * Vrátí bitmapu s plátnem daných rozměrů.
     *
     * @param context kontext
     * @param width   šířka <b>v pixelech</b>
     * @param height  výška <b>v pixelech</b>
     * @return bitmapa plátna
     * @throws OutOfMemoryException nedostatek paměti
     */
    public Bitmap build(@NonNull final Context context, final double width, final double height) throws OutOfMemoryException {
        Preconditions.checkArgument(width > 0, "Sirka musi byt vetsi nez 0");
        Preconditions.checkArgument(height > 0, "Vyska musi byt vetsi nez 0");

        try {
            // Fractional sizes are truncated, so 99.9 becomes 99 px. ARGB_8888 keeps the area
            // around the shape transparent.
            final Bitmap bitmap = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
            // The density is written only when it differs from the default. Otherwise the bitmap
            // keeps its own initial density.
            if (density != DisplayMetrics.DENSITY_DEFAULT) {
                bitmap.setDensity(density);
            }

            final Bitmap safeBitmap = Preconditions.checkNotNull(bitmap);

            return build(context, safeBitmap);
        } catch (OutOfMemoryError e) {
            throw new OutOfMemoryException("build", e);
        }
    }

    /**
     * Vrátí bitmapu s plátnem daných rozměrů. Předaný {@link Bitmap} je použit pro vykreslení polygonu<br><br>
     * U této metody je nastavení {@link #density(int)} ignorováno.
     *
     * @param context kontext
     * @param bitmap  bitmapa, do které se kreslí
     * @return bitmapa plátna
     */
    @NonNull
    public Bitmap build(@NonNull final Context context, @NonNull final Bitmap bitmap) {
        // Without a positive scale or minSize there would be no factor to apply to the shape.
        Preconditions.checkState(this.scale > 0 || this.minSize > 0, "Musi byt zadana hodnota scale nebo minSize");

        SimplePolygon2D allowancePatch = null;
        final SimplePolygon2D patch = polygon;

        final Box2D boundingBox;

        // With an allowance, the bounding box is taken from the offset outline rather than the
        // patch, so both shapes fit on the canvas. The patch is then moved by the same offset so
        // the two stay aligned.
        if (allowance != null) {
            allowancePatch = UtilitySimplePolygon2D.offsetShape(patch, allowance.offset);
            boundingBox = allowancePatch.boundingBox();
        } else {
            boundingBox = patch.boundingBox();
        }

        // offset aby nic nebylo mimo plátno
        final double xOffset = -boundingBox.getMinX();
        final double yOffset = -boundingBox.getMinY();

        if (this.minSize > 0) {
            // Maps the longer bounding-box side to minSize pixels: a 4 x 2 box with minSize 200
            // gives scale 50 and a 200 x 100 drawing.
            final double longestSide = Math.max(boundingBox.getWidth(), boundingBox.getHeight());
            this.scale = 1d / longestSide * this.minSize;
        }

        final AffineTransform2D offset = AffineTransform2D.createTranslation(xOffset, yOffset);

        final SimplePolygon2D normalizedPatch = patch.transform(offset);
        SimplePolygon2D normalizedAllowance = null;

        if (allowancePatch != null) {
            normalizedAllowance = allowancePatch.transform(offset);
        }

        // Scaling is applied after the translation, so the box that now starts at the origin still
        // starts there.
        final AffineTransform2D scaleTransform2D = AffineTransform2D.createScaling(this.scale, this.scale);

        SimplePolygon2D scaledAllowance = null;
        if (normalizedAllowance != null) {
            scaledAllowance = normalizedAllowance.transform(scaleTransform2D);
        }

        final SimplePolygon2D scaledPatch = normalizedPatch.transform(scaleTransform2D);

        // The allowance outline is drawn after the patch, so it lies over the patch where they
        // touch. It gets a solid black line of allowance.width and no fill. A width of 0 or less
        // throws in Border.setWidth.
        drawPatch(context, bitmap, scaledPatch, this.border, this.fill);

        if (scaledAllowance != null) {
            drawPatch(context, bitmap, scaledAllowance, new Border().setWidth(allowance.width), null);
        }

        // délky hran se berou z neškálovaného přídavku
        if (border.borderDescription != null && normalizedAllowance != null) {
            drawBorderDescription(bitmap, border.borderDescription, scaledPatch, normalizedAllowance);
        }

        // Angle arcs sit on the vertices of the scaled allowance outline and, like the edge
        // labels, need an allowance.
        if (border.arcDescription != null && scaledAllowance != null) {
            drawArcDescription(bitmap, border.arcDescription, scaledAllowance);
        }

        return bitmap;
    }

    /**
     * For each vertex, draws an arc sweeping the vertex angle, starting at the direction of the
     * right neighbour, and writes the rounded angle in degrees along that arc.
     */
    private void drawArcDescription(@NonNull final Bitmap bitmap, @NonNull final ArcDescription arcDescription, @NonNull SimplePolygon2D polygon) {
        Preconditions.checkNotNull(bitmap);
        Preconditions.checkNotNull(arcDescription);
        Preconditions.checkNotNull(polygon);

        if (!polygon.isBounded()) {
            polygon = polygon.complement();
            Timber.w("drawArcDescription: polygon neni bounded");
        }

        final Canvas canvas = new Canvas(bitmap);

        final Paint textPaint = new Paint();
        textPaint.setStyle(Paint.Style.STROKE);
        try {
            textPaint.setColor(ColorUtility.colorHexToColorInt("#a00037"));
        } catch (QuiltcatException e) {
            QxFirebaseCrashlytics.recordException(e, "drawArcDescription: chyba pri prevodu barvy %s", "#a00037");
        }

        textPaint.setTextSize(60);

        textPaint.setTextAlign(Paint.Align.CENTER);

        for (int i = 0; i < polygon.vertexNumber(); i++) {
            final UtilitySimplePolygon2D.Neighbourhood neighbourhood = UtilitySimplePolygon2D.neighborhoodOfVertex(polygon, i);

            // Converted from radians to degrees; this value is the sweep passed to drawArc and
            // arcTo below.
            final float vertexAngle = (float) Math.toDegrees(Angle2D.absoluteAngle(neighbourhood.getLeftPoint(), neighbourhood.getCentralPoint(), neighbourhood.getRightPoint()));

            final Point2D centralPoint = neighbourhood.getCentralPoint();

            // Fixed in pixels and independent of scale, so the arc radius is 300 px at every
            // vertex.
            final float arcSize = 600;

            final float arcLeft = (float) (centralPoint.getX() - arcSize / 2);
            final float arcRight = (float) (centralPoint.getX() + arcSize / 2);
            final float arcTop = (float) (centralPoint.getY() - arcSize / 2);
            final float arcBottom = (float) (centralPoint.getY() + arcSize / 2);

            final RectF arcBox = new RectF(arcLeft, arcTop, arcRight, arcBottom);

            // The start angle is the direction from the vertex to its right neighbour, truncated
            // to whole degrees. A neighbour straight to the right gives 0, the 3 o'clock position.
            // Android angles grow clockwise because the y axis points down.
            final int arcStart = (int) Math.toDegrees(Math.atan2(neighbourhood.getRightPoint().getY() - centralPoint.getY(), neighbourhood.getRightPoint().getX() - centralPoint.getX()));

            // Reset on every pass because the text step below leaves the paint at FILL_AND_STROKE.
            textPaint.setStyle(Paint.Style.STROKE);
            canvas.drawArc(arcBox, arcStart, vertexAngle, false, textPaint);

            textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            final Path arcPath = new Path();
            // With forceMoveTo set, the path starts at the arc's first point, so it holds only the
            // arc and the text follows it.
            arcPath.arcTo(arcBox, arcStart, vertexAngle, true);
            // For example, a sweep of 89.6 is written as 90°.
            canvas.drawTextOnPath(String.format("%d%s", Math.round(vertexAngle), "\u00B0"), arcPath, 0, 0, textPaint);
        }
    }

    /**
     * Labels each edge of drawPolygon with the length of the edge at the same index in
     * lengthPolygon, times the description ratio, formatted by Unit.toString. Both polygons must
     * list their edges in matching order for the pairs to correspond.
     */
    private void drawBorderDescription(@NonNull final Bitmap bitmap, @NonNull final BorderDescription borderDescription, @NonNull final SimplePolygon2D drawPolygon, @NonNull final SimplePolygon2D lengthPolygon) {
        Preconditions.checkNotNull(bitmap);
        Preconditions.checkNotNull(borderDescription);
        Preconditions.checkNotNull(drawPolygon);
        Preconditions.checkNotNull(lengthPolygon);

        final int drawPottedSize = drawPolygon.edgeNumber();
        final int lengthPottedSize = lengthPolygon.edgeNumber();

        // Edges are paired by index, so with different counts no pairing holds and nothing is
        // drawn.
        if (drawPottedSize != lengthPottedSize) {
            Timber.w("drawBorderDescription: nesouhlasi velikost %d != %d", drawPottedSize, lengthPottedSize);
            Timber.w("drawBorderDescription: drawPolygon %s", drawPolygon.toString());
            Timber.w("drawBorderDescription: lenghtPolygon %s", lengthPolygon.toString());

            return;
        }

        final LineSegment2D[] drawEdges = drawPolygon.edges().toArray(new LineSegment2D[]{});
        final LineSegment2D[] lengthEdges = lengthPolygon.edges().toArray(new LineSegment2D[]{});

        final Canvas canvas = new Canvas(bitmap);

        final Paint textNumberPaint = new Paint();
        textNumberPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        try {
            textNumberPaint.setColor(ColorUtility.colorHexToColorInt("#d81b60"));
        } catch (QuiltcatException e) {
            QxFirebaseCrashlytics.recordException(e, "drawBorderDescription: chyba pri prevodu barvy %s", "#d81b60");
        }

        textNumberPaint.setTextSize(60);

        textNumberPaint.setTextAlign(Paint.Align.CENTER);

        for (int i = 0; i < drawEdges.length && i < lengthEdges.length; i++) {
            final AbstractContinuousCurve2D edge = drawEdges[i];
            // For example, ratio 1 and an unscaled edge length of 12.5 pass 12.5 to Unit.toString.
            final double length = borderDescription.ratio * lengthEdges[i].length();
            // A vertical offset of 80 places the text 80 px below the edge path (Android treats a
            // positive offset as below). The text is 60 px high and centred along the edge.
            canvas.drawTextOnPath(Unit.toString(borderDescription.unit, length), GeomUtils.asPath(edge), 0, 80, textNumberPaint);
        }
    }

    /**
     * Nastavení výplně. Nezkopíruje objekt, jen jeho reference.
     *
     * @param fill nastavení výplně
     * @return konkrétní builder
     */
    public PatchBitmapBuilder setFill(@NonNull final Fill fill) {
        Preconditions.checkNotNull(fill);
        this.fill = fill;
        return this;
    }

    /**
     * Konfigurace okraje
     */
    public static class Border {
        /**
         * dashed defaults to false, giving a solid line.
         */
        public boolean dashed;
        // šířka čáry v pixelech
        public int width = 1;
        /**
         * Null disables edge labels; setBorderDescription enables them.
         */
        public BorderDescription borderDescription = null;
        /**
         * Null disables angle arcs; setArcDescription enables them with an empty marker object.
         */
        public ArcDescription arcDescription = null;

        public Border setArcDescription() {
            this.arcDescription = new ArcDescription();
            return this;
        }

        /**
         * Nastavení popisu hrany
         *
         * @param unit  jednotka
         * @param ratio poměr dané jednotky k cm -  centimetr = 1
         */
        public Border setBorderDescription(@NonNull final String unit, final double ratio) {
            // ratio is checked here and again in the BorderDescription constructor, which also
            // rejects a null unit.
            Preconditions.checkArgument(ratio > 0);

            this.borderDescription = new BorderDescription(unit, ratio);
            return this;
        }

        public Border setDashed(final boolean dashed) {
            this.dashed = dashed;
            return this;
        }

        /**
         * Šířka okraje v pixelech
         */
        public Border setWidth(final int width) {
            // Rejects 0 and negatives. build creates the allowance Border through this setter, so
            // Allowance.width must be positive as well.
            Preconditions.checkArgument(width > 0);

            this.width = width;
            return this;
        }
    }

    /**
     * Konfigurace popisu rohů
     */
    public static class ArcDescription {

    }

    /**
     * Immutable pair of a unit label and the multiplier applied to each unscaled edge length
     * before formatting.
     */
    public static class BorderDescription {
        // poměr dané jednotky k cm - 1 centimetr je 1,
        public final double ratio;
        public final String unit;

        public BorderDescription(@NonNull final String unit, final double ratio) {
            Preconditions.checkNotNull(unit);
            Preconditions.checkArgument(ratio > 0);

            this.unit = unit;
            this.ratio = ratio;
        }
    }

    /**
     * Konfigurace vyhrazení přídavku
     */
    public static class Allowance {
        /**
         * Distance passed to UtilitySimplePolygon2D.offsetShape to build the allowance outline, in
         * the polygon's unscaled units. It is not validated here.
         */
        public final double offset;
        /**
         * Stroke width in pixels of the allowance outline; it must be positive when build runs
         * (see Border.setWidth).
         */
        public final int width;

        /**
         * Nastaví velikost přídavku k tvaru
         *
         * @param offset velikost přídavku
         * @param width  šířka čáry přídavku v pixelech
         */
        public Allowance(final double offset, final int width) {
            this.offset = offset;
            this.width = width;
        }
    }

    /**
     * Konfigurace vyplnění výsledného tvaru
     */
    public static class Fill {
        /**
         * A new Fill shows a black fill.
         */
        public FillColor color = new FillColor.Builder(Color.BLACK).build();
        public boolean show = true;

        public boolean getShow() {
            return show;
        }

        /**
         * Barva výplně
         */
        public Fill setColor(@NonNull final FillColor color) {
            Preconditions.checkNotNull(color);
            this.color = color;
            return this;
        }

        /**
         * Je nebo není vyplnění zobrazeno
         */
        public Fill setShow(final boolean show) {
            this.show = show;
            return this;
        }
    }
}
