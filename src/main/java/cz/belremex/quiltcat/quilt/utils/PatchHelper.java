/*
 * Copies a polygon into its own SimplePolygon2D so it can be classified into a shape code and
 * turned into patch dimensions or a bitmap. shape() counts the edges and, for triangles and
 * quadrilaterals, asks Trojuhelnik or Ctyruhelnik which subtype applies, caching the code in
 * shapeCache. getPatchSize switches on that code to choose which lengths to report. getBitmap
 * renders the polygon through PatchBitmapBuilder.
 */
package cz.belremex.quiltcat.quilt.utils;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;

import cz.belremex.quiltcat.core.exceptions.OutOfMemoryException;
import math.geom2d.polygon.SimplePolygon2D;
import cz.belremex.quiltcat.quilt.parts.shapes.Ctyruhelnik;
import cz.belremex.quiltcat.quilt.parts.shapes.Trojuhelnik;
import cz.belremex.quiltcat.utility.FillColor;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * SimplePolygon2D obsahující další vlastnosti jako rozpoznání tvaru, získání bitmapy
 *
 */
public class PatchHelper extends SimplePolygon2D {

    /**
     * A source-only int-def, so it exists only for compile-time checks. The thousands digit is the
     * edge count and lower digits mark subtypes: for example, DIAMANT60 = 4000 + 100 + 10 = 4110,
     * and TROJUHELNIK_PRAVOUHLY_ROVNORAMENNY = 3110.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Shape {
        int NONE = 0;
        /**
         * Libovolný trojůhelník
         */
        int TROJUHELNIK = 3000;
        int TROJUHELNIK_ROVNOSTRANNY = TROJUHELNIK + 300;
        int TROJUHELNIK_PRAVOUHLY = TROJUHELNIK + 100;
        int TROJUHELNIK_PRAVOUHLY_ROVNORAMENNY = TROJUHELNIK_PRAVOUHLY + 10;
        int TROJUHELNIK_ROVNORAMENNY = TROJUHELNIK + 200;
        int CTYRUHELNIK = 4000;
        int DIAMANT = CTYRUHELNIK + 100;
        int DIAMANT60 = DIAMANT + 10;
        int TRAPEZOID = CTYRUHELNIK + 20;

        int PETIUHELNIK = 5000;
        int PETIUHELNIK_PRAVIDELNY = PETIUHELNIK + 100;
        int SESTIUHELNIK = 6000;
        int SESTIUHELNIK_PRAVIDELNY = SESTIUHELNIK + 100;

        int CTVEREC = CTYRUHELNIK + 200;
        int OBDELNIK = CTYRUHELNIK + 300;

        int HALF_SQUARE_TRIANGLE = SESTIUHELNIK + 200;


        int JINY = 9000;// počet stran se neshoduje
    }

    /**
     * NONE means not classified yet. shape() replaces it with a non-NONE code on its first call
     * and returns the cached value afterwards. The field is public, so a value written from
     * outside is returned as it stands.
     */
    public int shapeCache;

    /**
     * Kontuktor
     *
     * @param polygonIn vstupní tvar
     */
    public PatchHelper(@NonNull final SimplePolygon2D polygonIn) {
        // Copies the input's vertices into this polygon; the cache starts unset.
        super(polygonIn.vertices());
        shapeCache = Shape.NONE;
    }

    /**
     * Získá bitmapu dané šířky a výšky
     *
     * @param context    kontext
     * @param width      šířka plátna v pixelech
     * @param height     výška plátna v pixelech
     * @param fillColor  barva výplně
     * @return bitmapu
     * @throws OutOfMemoryException nedostatek paměti
     */
    @NonNull
    public Bitmap getBitmap(final Context context, final int width, final int height, @NonNull final FillColor fillColor) throws OutOfMemoryException {
        Preconditions.checkArgument(width > 0, "sirka musi byt kladna");
        Preconditions.checkState(height > 0, "vyska musi byt kladna");
        Preconditions.checkNotNull(fillColor, "fillColor nesmi byt null");

        final PatchBitmapBuilder builder = new PatchBitmapBuilder(this);

        // The builder's default Fill is reused with only its colour replaced. The border stays at
        // the default solid black 1 px line.
        final PatchBitmapBuilder.Fill oldFill = builder.getFill();
        oldFill.setColor(fillColor);
        builder.setFill(oldFill);
        // Using the shorter canvas side makes the longer bounding-box side fit. For example, a 300
        // x 200 canvas and a 10 x 5 shape give minSize 200, scale 20 and a 200 x 100 drawing.
        builder.minSize(Math.min(width, height));
        return builder.build(context, width, height);
    }

    /**
     * Vrátí objekt obsahující velikost hran/stran tvaru
     *
     * @return vrací velikost tvaru v cm
     */
    public PatchSize getPatchSize() {
        // Non-right triangles report three side lengths and right triangles two legs (width, then
        // height). Quadrilaterals report Ctyruhelnik's width and height, and all other codes give
        // an empty size.
        final int shape = shape();

        final PatchSize.Builder patchSizeBuilder = PatchSize.builder();

        // rozměry tvaru v cm
        switch (shape) {
            case Shape.TROJUHELNIK:
            case Shape.TROJUHELNIK_ROVNOSTRANNY:
            case Shape.TROJUHELNIK_ROVNORAMENNY: {
                final Trojuhelnik trojuhelnik = new Trojuhelnik(this);

                // hrany rejects non-positive lengths, so a triangle with a zero-length side throws
                // IllegalArgumentException.
                patchSizeBuilder.hrany(trojuhelnik.getOdvesnaA().length(), trojuhelnik.getOdvesnaB().length(), trojuhelnik.getPrepona().length());
                break;
            }
            case Shape.TROJUHELNIK_PRAVOUHLY:
            case Shape.TROJUHELNIK_PRAVOUHLY_ROVNORAMENNY: {
                final Trojuhelnik trojuhelnik = new Trojuhelnik(this);

                // Width is added before height, the order PatchSize expects for triangles.
                patchSizeBuilder.sirka(trojuhelnik.getOdvesnaA().length());
                patchSizeBuilder.vyska(trojuhelnik.getOdvesnaB().length());
                break;
            }
            case Shape.CTYRUHELNIK:
            case Shape.CTVEREC:
            case Shape.OBDELNIK:
            case Shape.DIAMANT:
            case Shape.DIAMANT60:
            case Shape.TRAPEZOID: {
                final Ctyruhelnik ctyruhelnik = new Ctyruhelnik(this);
                double sirka = ctyruhelnik.getWidth();
                double vyska = ctyruhelnik.getHeight();
                patchSizeBuilder.sirka(sirka);
                patchSizeBuilder.vyska(vyska);
                break;
            }
            case Shape.SESTIUHELNIK:
            case Shape.NONE:
            case Shape.SESTIUHELNIK_PRAVIDELNY:
            case Shape.PETIUHELNIK:
            case Shape.PETIUHELNIK_PRAVIDELNY:
            case Shape.JINY:
                break;
            default:
                // Reached only when shapeCache holds a value not listed above, since every code
                // shape() produces has a case.
                throw new IllegalArgumentException("neumim zpracovat tvar " + shapeCache);
        }
        return patchSizeBuilder.build();
    }

    /**
     * Pokusí se poznat o jaký typ tvaru se jedná
     *
     * @return číslo tvaru {@link Shape}
     */
    @Shape
    public int shape() {
        if (shapeCache == Shape.NONE) {
            // The edge count picks the family. Counts of 0 to 2, or 7 and more, all end as JINY.
            final int edgeNumber = this.edges().size();

            switch (edgeNumber) {
                case 3: {
                    final Trojuhelnik trojuhelnik = new Trojuhelnik(this);
                    // Right-angled is tested before isosceles, so a right isosceles triangle gets
                    // TROJUHELNIK_PRAVOUHLY_ROVNORAMENNY rather than TROJUHELNIK_ROVNORAMENNY.
                    if (trojuhelnik.isRightAngled()) {
                        shapeCache = Shape.TROJUHELNIK_PRAVOUHLY;
                        if (trojuhelnik.isIsosceles()) {
                            shapeCache = Shape.TROJUHELNIK_PRAVOUHLY_ROVNORAMENNY;
                        }
                    } else {
                        if (trojuhelnik.isIsosceles()) {
                            shapeCache = Shape.TROJUHELNIK_ROVNORAMENNY;
                        } else {
                            shapeCache = Shape.TROJUHELNIK;
                        }
                    }
                    break;
                }
                case 4: {
                    final Ctyruhelnik ctyruhelnik = new Ctyruhelnik(this);
                    // Tests run from the most to the least specific and the first match wins, so a
                    // shape passing both isSquare and isRectangle becomes CTVEREC. DIAMANT60 then
                    // refines DIAMANT.
                    if (ctyruhelnik.isSquare()) {
                        shapeCache = Shape.CTVEREC;
                    } else if (ctyruhelnik.isRectangle()) {
                        shapeCache = Shape.OBDELNIK;
                    } else if (ctyruhelnik.isDiamond()) {
                        shapeCache = Shape.DIAMANT;

                        if (ctyruhelnik.isDiamond60()) {
                            shapeCache = Shape.DIAMANT60;
                        }

                    } else if (ctyruhelnik.isTrapezoid()) {
                        shapeCache = Shape.TRAPEZOID;
                    } else {
                        shapeCache = Shape.CTYRUHELNIK;
                    }
                    break;
                }

                case 5:
                    shapeCache = Shape.PETIUHELNIK;
                    break;
                case 6:
                    shapeCache = Shape.SESTIUHELNIK;
                    break;

                default:
                    shapeCache = Shape.JINY;
                    break;
            }
        }

        return shapeCache;
    }
}
