package unnamed;

import cz.belremex.quiltcat.ui.patterneditor2.view.Shape;

import java.util.function.Consumer;

/**
 * Consumer that clears both the selected flag and the shadow flag of each shape it receives.
 */
public final class DeselectShapeConsumer implements Consumer<Shape> {

    @Override
    public void accept(Shape shape) {
        shape.setSelected(false);
        shape.setShadow(false);
    }
}
