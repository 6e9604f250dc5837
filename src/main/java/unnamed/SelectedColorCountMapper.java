package unnamed;

import androidx.arch.core.util.Function;

import cz.belremex.quiltcat.ui.patterneditor2.view.Shape;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Number of different fill colours among the selected shapes.
 */
public final class SelectedColorCountMapper implements Function<List<Shape>, Integer> {

    @Override
    public Integer apply(List<Shape> shapes) {
        Set<Integer> colors = new HashSet<>();
        for (Shape shape : shapes) {
            if (shape.isSelected()) {
                colors.add(shape.getFillColor());
            }
        }
        return colors.size();
    }
}
