/*
 * Removes the selected shapes and their source pieces from the block editor model. It then
 * republishes the piece list, clears the selected group, and refreshes progress and shapes.
 */
package unnamed;

import cz.belremex.quiltcat.ui.patterneditor2.BlockEditorViewModel;
import cz.belremex.quiltcat.ui.patterneditor2.view.Shape;

import timber.log.Timber;

/**
 * Kind 0: removes the selected pieces from the block editor (target).
 */
public final class RemoveSelectionTask implements Runnable {
    public final int kind;
    public final Object target;

    public RemoveSelectionTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                BlockEditorViewModel model = (BlockEditorViewModel) target;
                Timber.d("delete selected shapes");
                for (Shape shape : model.shapes) {
                    // A selected shape with no source removes no piece, but it is still dropped
                    // from the shapes below.
                    if (shape.isSelected() && shape.getSource() != null) {
                        model.editorPieces.remove(shape.getSource());
                    }
                }
                // The same editorPieces list instance is posted after the removals.
                model.pieceListData.postValue(model.editorPieces);
                // The pieces are found through the selected shapes, so these go last.
                model.shapes.removeIf(Shape::isSelected);
                model.selectedGroupData.postValue(null);
                // Progress is recomputed after both lists have shrunk, and the shapes are
                // published last, once the model is consistent.
                model.updateProgress();
                model.publishShapes();
                return;
            }
            default:
                throw new IllegalStateException("RemoveSelectionTask kind " + kind);
        }
    }
}
