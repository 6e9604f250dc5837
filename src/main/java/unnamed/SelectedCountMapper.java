/*
 * Maps a shape list to how many of its shapes are selected, so an empty list or no selection gives
 * 0.
 */
package unnamed;

import cz.belremex.quiltcat.ui.patterneditor2.view.Shape;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Number of selected shapes in the published list.
 */
public final class SelectedCountMapper implements Function1<List<Shape>, Integer> {

    @Override
    public Integer invoke(List<Shape> shapes) {
        int count = 0;
        for (Shape shape : shapes) {
            if (shape.isSelected()) {
                count++;
            }
        }
        return count;
    }
}
