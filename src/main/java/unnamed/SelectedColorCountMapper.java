/*
 * Counts the distinct fill colours of the selected shapes.
 */
package unnamed;

import cz.belremex.quiltcat.ui.patterneditor2.view.Shape;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * Number of different fill colours among the selected shapes.
 */
public final class SelectedColorCountMapper implements Function1<List<Shape>, Integer> {

    @Override
    public Integer invoke(List<Shape> shapes) {
        // The set drops duplicates: selected red, red and blue give 2, and no selection gives 0.
        Set<Integer> colors = new HashSet<>();
        for (Shape shape : shapes) {
            if (shape.isSelected()) {
                colors.add(shape.getFillColor());
            }
        }
        return colors.size();
    }
}
