/*
 * Toggles one shape's selection and keeps its shadow equal to it: a selected shape becomes
 * unselected with no shadow, and the reverse.
 */
package unnamed;

import cz.belremex.quiltcat.ui.patterneditor2.view.Shape;

import java.util.function.Consumer;

/**
 * Inverts the selection of one shape.
 */
public final class ShapeAction implements Consumer<Shape> {

    @Override
    public void accept(Shape shape) {
        boolean select = !shape.isSelected();
        shape.setSelected(select);
        shape.setShadow(select);
    }
}
