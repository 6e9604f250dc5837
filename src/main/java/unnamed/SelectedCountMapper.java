package unnamed;

import androidx.arch.core.util.Function;

import cz.belremex.quiltcat.ui.patterneditor2.view.Shape;

import java.util.List;

/**
 * Number of selected shapes in the published list.
 */
public final class SelectedCountMapper implements Function<List<Shape>, Integer> {

    @Override
    public Integer apply(List<Shape> shapes) {
        int count = 0;
        for (Shape shape : shapes) {
            if (shape.isSelected()) {
                count++;
            }
        }
        return count;
    }
}
