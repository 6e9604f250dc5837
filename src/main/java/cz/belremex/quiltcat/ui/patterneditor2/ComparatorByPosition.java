/*
 * Orders shapes left to right by minimum x, breaking ties top to bottom by minimum y; a null on
 * either side compares as equal.
 */
package cz.belremex.quiltcat.ui.patterneditor2;

import cz.belremex.quiltcat.ui.patterneditor2.view.Shape;

import java.util.Comparator;

/**
 * Porovnavatel tvaru - vyssi object je desne nebo pod
 */
public class ComparatorByPosition implements Comparator<Shape> {
    @SuppressWarnings("RedundantIfStatement")
    @Override
    public int compare(Shape o1, Shape o2) {
        if (o1 == null || o2 == null)
            return 0;

        if (o1.getMinX() < o2.getMinX())
            return -1;
        if (o1.getMinX() > o2.getMinX())
            return +1;

        // Example: minX 10 and 10 with minY 5 and 20 gives -1, so the first shape sorts earlier.
        if (o1.getMinY() < o2.getMinY())
            return -1;
        if (o1.getMinY() > o2.getMinY())
            return +1;

        return 0;
    }
}
