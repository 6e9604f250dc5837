/*
 * Passes a shape only when it is a ShapePath, so all other shapes, and null, fail the test.
 */
package unnamed;

import cz.belremex.quiltcat.ui.patterneditor2.view.Shape;
import cz.belremex.quiltcat.ui.patterneditor2.view.ShapePath;

import java.util.function.Predicate;

/**
 * Keeps the shapes of pieces.
 */
public final class ShapePathFilter implements Predicate<Shape> {

    @Override
    public boolean test(Shape shape) {
        return shape instanceof ShapePath;
    }
}
