/*
 * Collects triangles with colours and list indices, then pairs any two whose longest sides
 * coincide into squares. Triangles with equal polygon hashes and colours are grouped into one
 * Square that records every index pair where it occurs. A Trojuhelnik validates its polygon and
 * works out its longest side when constructed. getSquares marks the triangles it pairs as used,
 * and that flag stays set on the shared Trojuhelnik objects. Square can render itself to a bitmap
 * and report its edge length.
 */
package cz.belremex.quiltcat.domain.models.pattern;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import math.geom2d.AffineTransform2D;
import math.geom2d.Box2D;
import math.geom2d.Point2D;
import math.geom2d.line.Line2D;
import math.geom2d.polygon.SimplePolygon2D;
import cz.belremex.quiltcat.domain.math.utils.GeomUtils;
import cz.belremex.quiltcat.domain.math.utils.UtilitySimplePolygon2D;
import cz.belremex.quiltcat.quilt.utils.PatchSize;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import unnamed.StringComparator;

/**
 * Utility pro zpracovani naetezec half square triangle silter a niceze
 */
public class HalfSquareTriangelUtility {
    /**
     * Absolute tolerance for comparing side lengths, in the polygon's own units.
     */
    private static final double haormoniusEQUALNEST = 0.00001;

    /**
     * Kept in insertion order; getSquares pairs each triangle only with later ones in this list.
     */
    public final ArrayList<Trojuhelnik> triangles;

    public HalfSquareTriangelUtility() {
        this.triangles = new ArrayList<>();
    }

    /**
     * Moves the bounding box's minimum corner to the origin, then scales both axes by the smaller
     * ratio so the shape fits and keeps its aspect. A 4×2 box in 100×100 gets scale min(25, 50) =
     * 25 and ends up 100×50. A zero-width or zero-height box makes the ratio infinite.
     */
    public static SimplePolygon2D fitToSize(@NonNull SimplePolygon2D simplePolygon2D, float width, float height) {
        Box2D box = simplePolygon2D.boundingBox();
        AffineTransform2D at = AffineTransform2D.createTranslation(-box.getMinX(), -box.getMinY());
        SimplePolygon2D tmp = simplePolygon2D.transform(at);
        Box2D box2 = tmp.boundingBox();
        double scale = Math.min(width / box2.getWidth(), height / box2.getHeight());
        AffineTransform2D at2 = AffineTransform2D.createScaling(scale, scale);
        return tmp.transform(at2);
    }

    /**
     * Requires exactly three vertices and at least two side lengths equal within the tolerance;
     * the angles are not compared.
     */
    public static boolean isHalfSquareTriangle(@NonNull SimplePolygon2D pg) {

        if (pg.vertexNumber() != 3) {
            return false;
        }
        Point2D point2D_1 = pg.vertex(0);
        Point2D point2D_2 = pg.vertex(1);
        Point2D point2D_3 = pg.vertex(2);

        double a = point2D_1.distance(point2D_2);
        double b = point2D_2.distance(point2D_3);
        double c = point2D_3.distance(point2D_1);

        return Math.abs(a - b) < haormoniusEQUALNEST
                || Math.abs(a - c) < haormoniusEQUALNEST
                || Math.abs(b - c) < haormoniusEQUALNEST;
    }


    /**
     * Adds without checking for duplicates.
     */
    public void addTriangle(@NonNull Trojuhelnik trojuhelnik) {
        this.triangles.add(trojuhelnik);
    }

    /**
     * Greedy pairing: each unused triangle takes the first later unused triangle whose longest
     * side is equal in either direction, both are marked used, and the inner loop breaks. Each
     * triangle therefore joins at most one square. The outer loop stops one short because the last
     * triangle has no later partner. Because the used flags persist, a second call leaves out
     * triangles that were already paired.
     */
    @NonNull
    public List<Square> getSquares() {
        try {
            //hledam triangle co do sebe zapadaji
            HashMap<String, Square> hashMap = new HashMap<>();
            for (int i = 0; i < this.triangles.size() - 1; i++) {
                Trojuhelnik trojuhelnik = this.triangles.get(i);
                if (trojuhelnik.isUsed()) {
                    continue;
                }
                for (int j = i + 1; j < this.triangles.size(); j++) {
                    Trojuhelnik absSearch = this.triangles.get(j);
                    if (absSearch.isUsed()) {
                        continue;
                    }

                    Line2D lineSrc = trojuhelnik.getPrepona();
                    Line2D lineAbs = absSearch.getPrepona();

                    if (lineSrc.equals(lineAbs) || lineSrc.equals(lineAbs.reverse())) {
                        trojuhelnik.setUsed(true);
                        absSearch.setUsed(true);
                        String shaSrc = UtilitySimplePolygon2D.createHash(trojuhelnik.getPolygon());
                        String shaAbs = UtilitySimplePolygon2D.createHash(absSearch.getPolygon());
                        // The two polygon hashes and two colours are sorted before they are
                        // joined, so A+B and B+A give the same key.
                        ArrayList<String> keys = new ArrayList<>();
                        Collections.addAll(keys, shaSrc, trojuhelnik.getColorHex(), shaAbs, absSearch.getColorHex());
                        keys.sort(new StringComparator());
                        StringBuilder sb = new StringBuilder();
                        for (String key : keys) {
                            sb.append(key);
                        }
                        String hash = sb.toString();
                        // The first match keeps its polygons and colours; later matches with the
                        // same key only add their index pair.
                        if (!hashMap.containsKey(hash)) {
                            Square square = new Square(trojuhelnik.getPolygon(),
                                    trojuhelnik.getColorHex(),
                                    absSearch.getPolygon(),
                                    absSearch.getColorHex());

                            square.addIndex(new Pair<>(trojuhelnik.getIndex(), absSearch.getIndex()));
                            hashMap.put(hash, square);
                        } else {
                            hashMap.get(hash).addIndex(new Pair<>(trojuhelnik.getIndex(), absSearch.getIndex()));
                        }

                        break;
                    }
                }
            }
            return new ArrayList<>(hashMap.values());
        } catch (Exception e) {
            throw new RuntimeException("Chyba pri hledani HST", e);
        }
    }

    @VisibleForTesting
    public List<Trojuhelnik> getTriangles() {
        return triangles;
    }

    /**
     * One two-coloured square, with the index pair of every place where it appears.
     */
    public static final class Square {
        public final SimplePolygon2D triangle1;
        public final SimplePolygon2D triangle2;
        public final String color1;
        public final String color2;

        public final ArrayList<Pair<Integer, Integer>> indices = new ArrayList<>();

        public Square(@NonNull SimplePolygon2D triangle1,
                      @NonNull String color1,
                      @NonNull SimplePolygon2D triangle2,
                      @NonNull String color2) {
            this.triangle1 = triangle1;
            this.color1 = color1;
            this.triangle2 = triangle2;
            this.color2 = color2;
        }

        public void addIndex(@NonNull Pair<Integer, Integer> index) {
            this.indices.add(index);
        }

        /**
         * Color.parseColor throws IllegalArgumentException for text it cannot read. Each triangle
         * is fitted on its own, so the two line up only when their bounding boxes coincide, as for
         * two halves of one axis-aligned square. The second is drawn over the first.
         */
        @NonNull
        public Bitmap createBitmap(int width, int height) {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            paint.setColor(Color.parseColor(getBarva1()));
            SimplePolygon2D triangle1 = HalfSquareTriangelUtility.fitToSize(getTrojuhelnik1(), width, height);
            GeomUtils.draw(triangle1, canvas, paint);

            SimplePolygon2D triangle2 = HalfSquareTriangelUtility.fitToSize(getTrojuhelnik2(), width, height);
            paint = new Paint();
            paint.setColor(Color.parseColor(getBarva2()));
            GeomUtils.draw(triangle2, canvas, paint);

            return bitmap;
        }

        public String getBarva1() {
            return color1;
        }

        public String getBarva2() {
            return color2;
        }

        @NonNull
        public List<Pair<Integer, Integer>> getSeznam() {
            return indices;
        }

        /**
         * Only the first triangle is measured. Only one side is the longest, so one of the first
         * two sides is a leg and the minimum is a leg length: legs 2 and longest side 2.83 give a
         * 2×2 size.
         */
        @NonNull
        public PatchSize getSize() {
            SimplePolygon2D pg = triangle1;
            Point2D v1 = pg.vertex(0);
            Point2D v2 = pg.vertex(1);
            Point2D v3 = pg.vertex(2);
            double a = v1.distance(v2);
            double b = v2.distance(v3);
            double rozmer = Math.min(a, b);
            return PatchSize.builder()
                    .sirka(rozmer)
                    .vyska(rozmer)
                    .build();
        }

        @NonNull
        public SimplePolygon2D getTrojuhelnik1() {
            return triangle1;
        }

        @NonNull
        public SimplePolygon2D getTrojuhelnik2() {
            return triangle2;
        }
    }

    /**
     * A validated triangle with its colour, list index, longest side and a used flag that
     * getSquares sets.
     */
    public static final class Trojuhelnik {
        public final Line2D prepona;
        public final String colorHex;
        public final SimplePolygon2D polygon;
        public final int index;
        public boolean used = false;

        public Trojuhelnik(@NonNull SimplePolygon2D polygon, @NonNull String colorHex, int index) {
            this.colorHex = colorHex;
            // An invalid polygon throws IllegalArgumentException before any field except the
            // colour is set.
            if (!HalfSquareTriangelUtility.isHalfSquareTriangle(polygon)) {
                throw new IllegalArgumentException("Polygon neni trojuhelnik");
            }
            // When isBounded is false, the complement is stored instead of the given polygon.
            if (polygon.isBounded()) {
                this.polygon = polygon;
            } else {
                this.polygon = polygon.complement();
            }
            this.index = index;
            // The longest side is taken from the polygon as passed in; ties keep the earlier side.
            // For (0,0), (2,0), (0,2) the sides are 2, 2.83 and 2, so the side from (2,0) to (0,2)
            // is chosen.
            Point2D point2D_1 = polygon.vertex(0);
            Point2D point2D_2 = polygon.vertex(1);
            Point2D point2D_3 = polygon.vertex(2);
            Line2D x = new Line2D(point2D_1, point2D_2);
            double a = point2D_2.distance(point2D_3);
            double c = point2D_3.distance(point2D_1);
            if (a > x.length()) {
                x = new Line2D(point2D_2, point2D_3);
            }
            if (c > x.length()) {
                x = new Line2D(point2D_3, point2D_1);
            }
            this.prepona = x;
        }

        @NonNull
        public String getColorHex() {
            return colorHex;
        }

        public int getIndex() {
            return index;
        }

        @NonNull
        public SimplePolygon2D getPolygon() {
            return polygon;
        }

        @NonNull
        public Line2D getPrepona() {
            return prepona;
        }

        public boolean isUsed() {
            return used;
        }

        public void setUsed(boolean used) {
            this.used = used;
        }
    }
}
