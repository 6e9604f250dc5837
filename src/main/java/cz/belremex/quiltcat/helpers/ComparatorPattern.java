/*
 * Decides whether two polygon lists form the same pattern, allowing rotation by 90, 180 or 270
 * degrees, or a single vertical or horizontal flip. Both lists pass through
 * UtilitySimplePolygon2D.unify before comparison, and each transformed copy of the second list is
 * unified again. The re-unify step matters because sameOrder compares elements pairwise by index,
 * so order counts.
 */
package cz.belremex.quiltcat.helpers;

import androidx.annotation.NonNull;

import math.geom2d.polygon.SimplePolygon2D;
import cz.belremex.quiltcat.domain.math.utils.UtilitySimplePolygon2D;

import java.util.List;

public class ComparatorPattern {

    /**
     * Two lists match only if they have the same length and each pair at the same index is equal
     * under SimplePolygon2D.equals.
     */
    public static boolean sameOrder(@NonNull List<SimplePolygon2D> poly1, @NonNull List<SimplePolygon2D> poly2) {
        if (poly1.size() != poly2.size()) {
            return false;
        }
        for (int i = 0; i < poly1.size(); i++) {
            if (!poly1.get(i).equals(poly2.get(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean equals(List<SimplePolygon2D> poly1, List<SimplePolygon2D> poly2) {
        // null on either side gives false, including when both are null.
        if (poly1 == null || poly2 == null) {
            return false;
        }
        if (poly1.size() != poly2.size()) {
            return false;
        }
        List<SimplePolygon2D> list1 = UtilitySimplePolygon2D.unify(poly1);
        List<SimplePolygon2D> list2 = UtilitySimplePolygon2D.unify(poly2);
        //comparison without rotation
        if (sameOrder(list1, list2)) {
            return true;
        }
        //rotations by 90, 180 and 270
        for (float angle = 90; angle < 360; angle += 90) {
            List<SimplePolygon2D> modifyList = UtilitySimplePolygon2D.rotatePolygons(list2, angle);
            modifyList = UtilitySimplePolygon2D.unify(modifyList);
            if (sameOrder(list1, modifyList)) {
                return true;
            }
        }
        //vertical flip
        List<SimplePolygon2D> modifyList = UtilitySimplePolygon2D.flipPolygonsVertical(list2);
        modifyList = UtilitySimplePolygon2D.unify(modifyList);
        if (sameOrder(list1, modifyList)) {
            return true;
        }

        //horizontal flip
        modifyList = UtilitySimplePolygon2D.flipPolygonsHorizontal(list2);
        modifyList = UtilitySimplePolygon2D.unify(modifyList);
        if (sameOrder(list1, modifyList)) {
            return true;
        }
        return false;
    }

}
