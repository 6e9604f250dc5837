package unnamed;

import cz.belremex.quiltcat.ui.patterneditor2.BlockEditorViewModel;

/**
 * Kind 0: the block editor (its action handler as target) drops the selection of every piece.
 */
public final class ClearSelectionTask implements Runnable {
    public final int kind;
    public final Object target;

    public ClearSelectionTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                BlockEditorViewModel model = ((BlockEditorViewModel.ActionHandler) target).viewModel;
                model.shapes.forEach(new DeselectShapeConsumer());
                model.selectedGroupData.postValue(null);
                model.publishShapes();
                return;
            }
            default:
                throw new IllegalStateException("ClearSelectionTask kind " + kind);
        }
    }
}
