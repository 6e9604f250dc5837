/*
 * Models a four-sided polygon, built from a SimplePolygon2D or from four points, and answers shape
 * questions about it. The measurements and tests read edges and vertices by index, so the results
 * depend on the vertex order given at construction. Edges 0 and 2 are treated as opposite, as are
 * edges 1 and 3, and the diagonals run from vertex 0 to 2 and from vertex 1 to 3. Approximate
 * tests use the TRESHOLD tolerance inherited from TvarBase.
 */
package cz.belremex.quiltcat.quilt.parts.shapes;

import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;

import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;
import math.geom2d.Angle2D;
import math.geom2d.Point2D;
import math.geom2d.line.LineSegment2D;
import math.geom2d.polygon.SimplePolygon2D;
import cz.belremex.quiltcat.utility_old.UtilityMath;

import java.util.ArrayList;
import java.util.List;

/**
 * @TODO musí být jasné jaké strany jsou nejdelší
 */
public class Ctyruhelnik extends TvarBase {
    
    /**
     * An unbounded polygon is replaced by its complement before the base class copies its
     * vertices. The four-edge check runs on the argument only after super has finished, so a wrong
     * count throws IllegalArgumentException from an already built base.
     */
    public Ctyruhelnik(@NonNull SimplePolygon2D spoligon) {
        super(spoligon.isBounded() ? spoligon : spoligon.complement());
        Preconditions.checkArgument(spoligon.edges().size() == 4);
        //@TODO dopsat alespoň kontrolu orientace postle
    }
    
    public Ctyruhelnik(@NonNull Point2D bod1, @NonNull Point2D bod2, @NonNull Point2D bod3, @NonNull Point2D bod4) {
        this(new SimplePolygon2D(bod1, bod2, bod3, bod4));
        // @TODO dodělat zjištění jestli je to oboustranný kosočtverec...
        //@TODO Mela by tu byt kontrola ze vsechny body lezi v jedne rovine
        // @TODO dodělat jestli to není orientovaný album plochy.
    }
    
    // region vlastnosti
    public double getHeight() {
        double vyska = 0;
        try {
            List<LineSegment2D> hrany = new ArrayList<>(this.edges());
            // Height is the distance from edge 1 to the first point of the opposite edge 3. For
            // vertices (0,0), (4,0), (4,3), (0,3), edge 1 runs from (4,0) to (4,3) and edge 3
            // starts at (0,3), so this gives 4.
            vyska = hrany.get(1)
                         .distance(hrany.get(3)
                                        .firstPoint());
        }
        catch (Exception e) {
            // Any failure, such as indexing an edge that does not exist, is reported and the
            // method falls back to returning 0.
            QxFirebaseCrashlytics.recordException(e);
        }
        return vyska;
    }
    
    public double getWidth() {
        double sirka = 0;
        try {
            List<LineSegment2D> hranyTuple = new ArrayList<>(this.edges());
            // Same measure on the other pair of opposite edges: edge 0 to the first point of edge
            // 2. The example above gives 3, the distance from (0,0)-(4,0) to (4,3).
            sirka = hranyTuple.get(0)
                              .distance(hranyTuple.get(2)
                                                  .firstPoint());
        }
        catch (Exception e) {
            QxFirebaseCrashlytics.recordException(e);
        }
        return sirka;
    }
    
    // endregion
    
    // region Boolean otazky na Ctyruhelniky
    
    public boolean isDiamond() {
        //TODO neřeší dutné kosočtverce
        return UtilityMath.equals(Angle2D.angle(new LineSegment2D(vertex(0), vertex(2)), new LineSegment2D(vertex(1), vertex(3))), Math.PI / 2, TRESHOLD);
    }
    
    /**
     * Delegates to isEquilateral, so any four sides equal within TRESHOLD pass.
     */
    public boolean isDiamond60() {
        return isEquilateral();
    }
    
    /**
     * Compares only the lengths of the two diagonals, within TRESHOLD.
     */
    public boolean isRectangle() {
        LineSegment2D usecka1 = new LineSegment2D(vertex(0), vertex(2));
        LineSegment2D usecka2 = new LineSegment2D(vertex(1), vertex(3));
        return UtilityMath.equals(usecka1.length(), usecka2.length(), TRESHOLD);
    }
    
    /**
     * The diagonals must first be equal in length; only then is their crossing angle compared with
     * π/2. Unequal diagonals return false without the angle test.
     */
    public boolean isSquare() {
        LineSegment2D usecka1 = new LineSegment2D(vertex(0), vertex(2));
        LineSegment2D usecka2 = new LineSegment2D(vertex(1), vertex(3));
        if (UtilityMath.equals(usecka1.length(), usecka2.length(), TRESHOLD)) {
            return UtilityMath.equals(Angle2D.angle(usecka1, usecka2), Math.PI / 2, TRESHOLD);
        }
        return false;
    }
    
    /**
     * Returns true as soon as either pair of opposite edges, 0 and 2 or 1 and 3, is parallel, so a
     * parallelogram passes as well.
     */
    public boolean isTrapezoid() {
        List<LineSegment2D> hrany = new ArrayList<>(this.edges());
        
        boolean lichobeznik = hrany.get(0)
                                  .isParallel(hrany.get(2));
        if (lichobeznik)
            return true;
        
        lichobeznik = hrany.get(1)
                           .isParallel(hrany.get(3));
        if (lichobeznik)
            return true;
        
        return false;
    }
    // endregion
}
