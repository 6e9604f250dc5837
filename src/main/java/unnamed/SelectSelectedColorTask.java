/*
 * Extends the block editor's selection to every shape that shares the fill colour of the first
 * selected shape, then publishes the shapes.
 */
package unnamed;

import cz.belremex.quiltcat.ui.patterneditor2.BlockEditorViewModel;
import cz.belremex.quiltcat.ui.patterneditor2.view.Shape;

/**
 * Kind 0: selects every piece of the block editor (target) that has the colour of the selected
 * piece.
 */
public final class SelectSelectedColorTask implements Runnable {
    public final int kind;
    public final Object target;

    public SelectSelectedColorTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                BlockEditorViewModel model = (BlockEditorViewModel) target;
                Integer color = null;
                // The first selected shape in list order sets the colour.
                for (Shape shape : model.shapes) {
                    if (shape.isSelected()) {
                        color = shape.getFillColor();
                        break;
                    }
                }
                if (color == null) {
                    // With nothing selected, the shapes are not published.
                    return;
                }
                for (Shape shape : model.shapes) {
                    if (color.equals(shape.getFillColor())) {
                        // Other selections are kept: with a selected red first in the list, a
                        // selected blue and an unselected red, both reds end up selected and the
                        // blue stays selected too.
                        shape.setSelected(true);
                        // Matches also get a shadow, including shapes that were already selected.
                        shape.setShadow(true);
                    }
                }
                model.publishShapes();
                return;
            }
            default:
                throw new IllegalStateException("SelectSelectedColorTask kind " + kind);
        }
    }
}
