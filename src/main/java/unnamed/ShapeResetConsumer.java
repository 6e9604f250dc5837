/*
 * Clears both the selected flag and the shadow of each shape it is given, leaving it in the plain
 * look.
 */
package unnamed;

import cz.belremex.quiltcat.ui.patterneditor2.view.Shape;

import java.util.function.Consumer;

/**
 * Drops the selection of every piece before a new line is drawn.
 */
public final class ShapeResetConsumer implements Consumer<Shape> {

    @Override
    public void accept(Shape shape) {
        shape.setSelected(false);
        shape.setShadow(false);
    }
}
