/*
 * Models a triangle and derives its angles and the roles of its sides. sortSides ranks a copy of
 * the edges by length, putting the longest in prepona and the other two in odvesnaA and odvesnaB.
 * The getters run sortSides lazily whenever their field is still null. isRightAngled computes its
 * answer from anglesRad once and caches it in rightAngled. All these fields are public, so values
 * set from outside are returned as they stand.
 */
package cz.belremex.quiltcat.quilt.parts.shapes;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Preconditions;

import math.geom2d.Angle2D;
import math.geom2d.Point2D;
import math.geom2d.line.LineSegment2D;
import math.geom2d.polygon.SimplePolygon2D;
import cz.belremex.quiltcat.utility_old.UtilityMath;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Trojuhelnik extends TvarBase {
    
    /**
     * Stays null until isRightAngled first runs, then holds the cached answer, which is not
     * recomputed.
     */
    public Boolean rightAngled;
    public LineSegment2D odvesnaA;
    public LineSegment2D odvesnaB;
    public LineSegment2D prepona;
    
    public Trojuhelnik(@NonNull SimplePolygon2D spoligon) {
        super(spoligon.isBounded() ? spoligon : spoligon.complement());
        Preconditions.checkArgument(spoligon.edges().size() == 3);
        
        // @TODO vyřešit rovnoběžné čáry i když nikdo se je nebude snažit vkládat ☺
    }
    
    public Trojuhelnik(@NonNull Point2D bod1, @NonNull Point2D bod2, @NonNull Point2D bod3) {
        this(new SimplePolygon2D(bod1, bod2, bod3));
    }
    
    
    @SuppressWarnings("ConstantConditions")
    public final void sortSides() {
        List<LineSegment2D> hrany = new ArrayList<>(this.edges());
        // Sorted by descending length, so index 0 is the longest side. Collections.sort is stable,
        // so sides of equal length keep their edge order.
        Collections.sort(hrany, new SideLengthComparator());
        prepona = hrany.get(0);
        odvesnaA = hrany.get(1);
        odvesnaB = hrany.get(2);
    }
    
    public Double[] anglesRad() {
        List<Double> vystup = new ArrayList<>();
        
        for (int v = 0; v < vertexNumber(); v++) {
            // Indices wrap around the vertex list. For a triangle, v = 0 takes vertex 2 as its
            // previous vertex and vertex 1 as its next, and v = 2 takes vertex 0 as its next.
            int zpetin1 = v - 1;
            if (zpetin1 < 0)
                zpetin1 += vertexNumber();
            
            int dopredu1 = v + 1;
            if (dopredu1 >= vertexNumber())
                dopredu1 -= vertexNumber();
            
            vystup.add(Angle2D.absoluteAngle(vertex(zpetin1), vertex(v), vertex(dopredu1)));
        }
        // The array is sized by edge count, which matches the vertex count of the closed polygon.
        return vystup.toArray(new Double[this.edges()
                                             .size()]);
    }
    
    public LineSegment2D getOdvesnaA() {
        if (odvesnaA == null)
            sortSides();
        return odvesnaA;
    }
    
    public LineSegment2D getOdvesnaB() {
        if (odvesnaB == null)
            sortSides();
        return odvesnaB;
    }
    
    public LineSegment2D getPrepona() {
        if (prepona == null)
            sortSides();
        return prepona;
    }
    
    /**
     * Compares each pair of sides once. A single pair equal within TRESHOLD returns true, so an
     * equilateral triangle passes as well.
     */
    public boolean isIsosceles() {
        LineSegment2D[] sides = this.edges()
                                    .toArray(new LineSegment2D[0]);
        for (int i = 0; i < this.edges()
                                .size() - 1; i++) {
            LineSegment2D porovnavanaStrana = sides[i];
            for (int j = i + 1; j < this.edges()
                                        .size(); j++) {
                LineSegment2D porovnaciStrana = sides[j];
                if (UtilityMath.equals(porovnavanaStrana.length(), porovnaciStrana.length(), TRESHOLD))
                    return true;
            }
        }
        return false;
    }
    
    public boolean isRightAngled() {
        if (rightAngled == null) {
            // Set to false before the scan, so a triangle with no angle near π/2 caches false.
            rightAngled = false;
            Double[] uhly = anglesRad();
            for (double aktualniUhel : uhly) {
                if (UtilityMath.equals(aktualniUhel, Math.PI / 2, TRESHOLD)) {
                    rightAngled = true;
                    break;//cyklus
                }
            }
        }
        return rightAngled;
    }
}
