/*
 * Runnable whose work depends on kind, with target cast to the matching type. Kind 0 clears the
 * selection in the block editor view model, kind 1 runs the developer export over every stored
 * pattern, and kind 2 refreshes the piece texts of the cutting tab.
 */
package unnamed;

import cz.belremex.quiltcat.ui.pattern_info.cutting.PatternCutViewModel;

import cz.belremex.quiltcat.core.develop.Export;
import cz.belremex.quiltcat.data.database.entity.PatternTable;
import cz.belremex.quiltcat.ui.patterneditor2.BlockEditorViewModel;

import timber.log.Timber;

/**
 * Kind 0: the block editor (its action handler as target) drops the selection of every piece.
 * Kind 1: the developer export (Export as target) writes every pattern's files.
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
                // Every shape is deselected before the empty group selection and the shape list
                // are published. Observers therefore never see a shape still selected.
                model.shapes.forEach(new DeselectShapeConsumer());
                // postValue may be called from any thread. Observers receive the null later, on
                // the main thread.
                model.selectedGroupData.postValue(null);
                model.publishShapes();
                return;
            }
            case 1: {
                // Export (developer): the files of every pattern; a pattern that fails is logged
                // and skipped.
                Export export = (Export) target;
                for (PatternTable table : export.patternDao.getAll()) {
                    try {
                        export.exportTable(table);
                    } catch (Exception e) {
                        Timber.e(e, "exportBloky %s", table.getIdPattern());
                    }
                }
                return;
            }
            case 2:
                // The cutting tab's block size changed: the piece sizes are rebuilt.
                ((PatternCutViewModel) target).refreshAllPieceText();
                return;
            default:
                // An unknown kind throws instead of silently doing nothing.
                throw new IllegalStateException("ClearSelectionTask kind " + kind);
        }
    }
}
