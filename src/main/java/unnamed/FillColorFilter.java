/*
 * Each test reads the shape's fill colour and compares it by int value with the stored colour; the
 * instance holds no other state.
 */
package unnamed;

import cz.belremex.quiltcat.ui.patterneditor2.view.Shape;

import java.util.function.Predicate;

/**
 * Keeps the shapes filled with the colour fixed at construction.
 */
public final class FillColorFilter implements Predicate<Shape> {
    public final int color;

    public FillColorFilter(int color) {
        this.color = color;
    }

    @Override
    public boolean test(Shape shape) {
        Integer fillColor = shape.getFillColor();
        // The null check comes first because unboxing a null fill would throw, so a shape with no
        // fill just fails the test.
        return fillColor != null && fillColor == color;
    }
}
