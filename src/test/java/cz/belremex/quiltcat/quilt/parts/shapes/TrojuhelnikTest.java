package cz.belremex.quiltcat.quilt.parts.shapes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import math.geom2d.Point2D;

import org.junit.Test;

/**
 * The cutting list sizes a triangle piece by its kind: a half-square triangle (right-angled and
 * isosceles) is cut from a square of its legs, any other triangle by its three sides.
 */
public class TrojuhelnikTest {

    @Test
    public void halfSquareTriangleIsRightAngledAndIsosceles() {
        // the lower left half of a block quarter, in block units
        Trojuhelnik triangle = new Trojuhelnik(new Point2D(0, 0), new Point2D(0.5, 0), new Point2D(0, 0.5));

        assertTrue(triangle.isRightAngled());
        assertTrue(triangle.isIsosceles());
        assertEquals(0.5, triangle.getOdvesnaA().length(), 1e-9);
        assertEquals(0.5, triangle.getOdvesnaB().length(), 1e-9);
        assertEquals(Math.sqrt(0.5), triangle.getPrepona().length(), 1e-9);
    }

    @Test
    public void vertexOrderDoesNotChangeTheKind() {
        Trojuhelnik clockwise = new Trojuhelnik(new Point2D(0, 0), new Point2D(0, 0.5), new Point2D(0.5, 0));

        assertTrue(clockwise.isRightAngled());
        assertTrue(clockwise.isIsosceles());
        assertEquals(Math.sqrt(0.5), clockwise.getPrepona().length(), 1e-9);
    }

    @Test
    public void scaleneTriangleIsNeitherRightAngledNorIsosceles() {
        Trojuhelnik triangle = new Trojuhelnik(new Point2D(0, 0), new Point2D(0.75, 0), new Point2D(0.25, 0.5));

        assertFalse(triangle.isRightAngled());
        assertFalse(triangle.isIsosceles());
        assertEquals(0.75, triangle.getPrepona().length(), 1e-9);
    }

    @Test
    public void equilateralTriangleWhoseSidesDifferOnlyByRoundingIsEquilateral() {
        // the slanted sides come out as 0.24999999999999997, the base as 0.25
        Trojuhelnik triangle = new Trojuhelnik(new Point2D(0, 0), new Point2D(0.25, 0), new Point2D(0.125, 0.125 * Math.sqrt(3)));

        assertTrue(triangle.isEquilateral());
        assertFalse(new Trojuhelnik(new Point2D(0, 0), new Point2D(0.25, 0), new Point2D(0.125, 0.2)).isEquilateral());
    }
}
