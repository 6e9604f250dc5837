/*
 * Offsets small polygons by a quarter inch with offsetShape and checks only the bounding box of
 * the result, which is enough to see how far every edge moved. The cases are a square, a triangle
 * whose sharp corners stretch the box, and a square listed clockwise.
 */
package cz.belremex.quiltcat.domain.math.utils;

import static org.junit.Assert.assertEquals;

import math.geom2d.Box2D;
import math.geom2d.Point2D;
import math.geom2d.polygon.SimplePolygon2D;

import org.junit.Test;

/**
 * The cutting templates draw each piece with its seam allowance around it
 * (UtilitySimplePolygon2D.offsetShape): every edge moves outwards by the allowance.
 */
public class SeamAllowanceTest {

    private static final double QUARTER_INCH = 0.25;

    @Test
    public void squareGrowsByTheAllowanceOnEverySide() {
        SimplePolygon2D square = new SimplePolygon2D(
                new Point2D(0, 0), new Point2D(3, 0), new Point2D(3, 3), new Point2D(0, 3));

        // Each side moves out by 0.25, so the 3-wide square becomes 3 + 2 × 0.25 = 3.5 wide and
        // starts at −0.25.
        Box2D cut = UtilitySimplePolygon2D.offsetShape(square, QUARTER_INCH).boundingBox();

        assertEquals(-0.25, cut.getMinX(), 1e-5);
        assertEquals(-0.25, cut.getMinY(), 1e-5);
        assertEquals(3.5, cut.getWidth(), 1e-5);
        assertEquals(3.5, cut.getHeight(), 1e-5);
    }

    @Test
    public void halfSquareTriangleIsCutFromFinishedSizePlusSevenEighths() {
        // a 3" finished half-square triangle; quilters cut it from a 3 7/8" square
        SimplePolygon2D triangle = new SimplePolygon2D(
                new Point2D(0, 0), new Point2D(3, 0), new Point2D(0, 3));

        Box2D cut = UtilitySimplePolygon2D.offsetShape(triangle, QUARTER_INCH).boundingBox();

        // The legs move to x = −0.25 and y = −0.25, and the hypotenuse to x + y = 3 + 0.25√2. That
        // line meets y = −0.25 at x = 3.25 + 0.25√2, so the width is 3.5 + 0.354 ≈ 3.854 when the
        // corners stay sharp, which is within 1/32 of 3.875.
        double exact = 3 + (2 + Math.sqrt(2)) * QUARTER_INCH;
        assertEquals(exact, cut.getWidth(), 1e-5);
        assertEquals(exact, cut.getHeight(), 1e-5);
        assertEquals(3.875, cut.getWidth(), 1.0 / 32);
    }

    @Test
    public void vertexOrderDoesNotTurnTheAllowanceInwards() {
        SimplePolygon2D clockwise = new SimplePolygon2D(
                new Point2D(0, 0), new Point2D(0, 3), new Point2D(3, 3), new Point2D(3, 0));

        // An inward offset would give 3 − 0.5 = 2.5, so a result of 3.5 shows the edges move
        // outwards whatever the winding.
        Box2D cut = UtilitySimplePolygon2D.offsetShape(clockwise, QUARTER_INCH).boundingBox();

        assertEquals(3.5, cut.getWidth(), 1e-5);
        assertEquals(3.5, cut.getHeight(), 1e-5);
    }
}
