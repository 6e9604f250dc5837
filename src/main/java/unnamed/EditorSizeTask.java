/*
 * Runnable whose kind selects the job for an untyped target. Kind 0 loads a stored pattern into
 * the block editor's view model. It reads the pattern row and takes its grid id, then sets up the
 * colour mapping and turns the patches into editor pieces. Next it rebuilds the shapes, posts the
 * pieces and updates progress. Last it applies a square grid. Pieces and shapes are in place
 * before applyGrid runs.
 */
package unnamed;

import android.content.Context;

import cz.belremex.quiltcat.core.exceptions.QuiltcatException;
import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;
import cz.belremex.quiltcat.domain.pattern.JsonPattern;
import cz.belremex.quiltcat.ui.patterneditor2.BlockEditorViewModel;

import timber.log.Timber;

/**
 * Kind 0: once the block editor (target) knows its size, an existing pattern is loaded into it:
 * its grid, its pieces and the fabrics mapped to its colours.
 */
public final class EditorSizeTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Context context;

    public EditorSizeTask(int kind, Object target, Context context) {
        this.kind = kind;
        this.target = target;
        this.context = context;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                BlockEditorViewModel model = (BlockEditorViewModel) target;
                // patternId holds the source and sourceId the pattern's id; no id means a new block
                if (!BlockEditorViewModel.Source.DATA.equals(model.patternId) || model.sourceId == null) {
                    return;
                }
                Timber.d("load pattern %s", model.sourceId);
                // The row is kept on the model, and everything below is taken from its parsed
                // JSON.
                model.patternTable = model.patternRepository.get(model.sourceId);
                JsonPattern jsonPattern = model.patternTable.asJson();
                model.gridId = jsonPattern.getIdGrid();
                model.initColorMapping(model.sourceId);
                try {
                    model.editorPieces = model.initDrawable(jsonPattern.getPatches());
                } catch (QuiltcatException e) {
                    QxFirebaseCrashlytics.recordException(e);
                    return;
                }
                // Clearing first makes a repeated load replace the shapes rather than add to them.
                model.shapes.clear();
                model.shapes.addAll(model.buildShapes(context, model.editorPieces));
                // postValue lets this run on any thread.
                model.pieceListData.postValue(model.editorPieces);
                model.updateProgress();
                // The grid is square and fits the shorter side: a 1080 by 1400 editor gets a 1080
                // by 1080 grid.
                int size = Math.min(model.editorWidth, model.editorHeight);
                // applyGrid publishes the grid together with the pieces
                model.applyGrid(context, model.gridId, size, size, BlockEditorViewModel.GRID_LINE_COLOR,
                        BlockEditorViewModel.dpToPx(context, BlockEditorViewModel.GRID_LINE_WIDTH_DP));
                return;
            }
            default:
                // Any other kind throws.
                throw new IllegalStateException("EditorSizeTask kind " + kind);
        }
    }
}
