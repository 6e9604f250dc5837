/*
 * Runnable whose work depends on kind, with target cast to the matching type. Kind 0 finishes a
 * screen, kind 1 empties the block editor, and kind 2 refreshes the piece texts of the cutting
 * tab.
 */
package unnamed;

import cz.belremex.quiltcat.ui.pattern_info.cutting.PatternCutViewModel;

import cz.belremex.quiltcat.ui.base.FragmentScreen;
import cz.belremex.quiltcat.ui.patterneditor2.BlockEditorViewModel;

/**
 * Kind 0: after the block is saved its editor (target) is closed. Kind 1: the block editor's view
 * model (target) removes every piece.
 */
public final class ClearTask implements Runnable {
    public final int kind;
    public final Object target;

    public ClearTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ((FragmentScreen) target).finish();
                return;
            case 1: {
                BlockEditorViewModel model = (BlockEditorViewModel) target;
                // Any line still being drawn is cancelled first, so nothing is added back after
                // the pieces and shapes are cleared.
                model.lineDrawing.cancelDrawing();
                model.editorPieces.clear();
                model.shapes.clear();
                // The same list object, now empty, is posted, so observers of the piece list
                // receive the cleared collection.
                model.pieceListData.postValue(model.editorPieces);
                model.selectedGroupData.postValue(null);
                // Progress and shapes are published again after clearing, so the editor shows the
                // empty state.
                model.updateProgress();
                model.publishShapes();
                return;
            }
            case 2:
                // The cutting tab's block count changed: the piece texts are rebuilt.
                ((PatternCutViewModel) target).refreshAllPieceText();
                return;
            default:
                // An unknown kind throws instead of doing nothing.
                throw new IllegalStateException("ClearTask kind " + kind);
        }
    }
}
