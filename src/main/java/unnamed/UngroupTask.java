/*
 * Runs a job chosen by the kind number. Kind 0 clears the group of every block-editor piece that
 * shares a group with a selected piece, then clears the group selection and publishes the shapes
 * again. Kind 1 builds a colour image PDF from the cutting view model's page size, block size and
 * quilt block, and posts the file path when it succeeds. The target is cast to the view model of
 * its kind, so a mismatched pair fails with a ClassCastException.
 */
package unnamed;

import androidx.annotation.NonNull;

import cz.belremex.quiltcat.ui.pattern_info.cutting.PatternCutViewModel;
import cz.belremex.quiltcat.ui.pattern_info.cutting.PdfColorImageGenerator;
import cz.belremex.quiltcat.utility_old.pdf.FailureResponse;
import cz.belremex.quiltcat.utility_old.pdf.PdfGeneratorListener;
import cz.belremex.quiltcat.utility_old.pdf.SuccessResponse;

import timber.log.Timber;

import cz.belremex.quiltcat.ui.patterneditor2.BlockEditorViewModel;
import cz.belremex.quiltcat.ui.patterneditor2.EditorPiece;

import java.util.ArrayList;

/**
 * Kind 0: dissolves the groups of the selected pieces of the block editor (target). Kind 1: the
 * cutting tab's view model (target) makes the colour image PDF.
 */
public final class UngroupTask implements Runnable {
    public final int kind;
    public final Object target;

    public UngroupTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                BlockEditorViewModel model = (BlockEditorViewModel) target;
                // Loops over a copy of the list, so the outer loop sees the pieces as they were
                // when it began, while the inner stream walks the live list.
                for (EditorPiece piece : new ArrayList<>(model.editorPieces)) {
                    if (piece.isSelected() && piece.isGrouped()) {
                        // Every piece whose group matches is cleared, selected or not. For
                        // example, with pieces A and B in group 3 and only A selected, both end
                        // with group 0.
                        model.editorPieces.stream()
                                .filter(new PieceGroupPredicate(piece.getGroup()))
                                .forEach(p -> p.setGroup(0));
                    }
                }
                // postValue hands the null to observers on the main thread, so this step works
                // from any thread. The null means no group is selected.
                model.selectedGroupData.postValue(null);
                // Runs after all groups are cleared, so the published shapes already show the
                // ungrouped pieces.
                model.publishShapes();
                return;
            }
            case 1: {
                // The cutting tab's colour image PDF: the block with its colour legend.
                PatternCutViewModel model = (PatternCutViewModel) target;
                new PdfColorImageGenerator.Builder()
                        .pageSize(model.preference.getPageSize())
                        .blockSize(model.blockSize)
                        .quiltBlock(model.quiltBlock)
                        .build()
                        .generate(model.getApplication(), new PdfGeneratorListener() {
                            @Override
                            public void onFailure(@NonNull FailureResponse failureResponse) {
                                // A failure is only logged: pdfName keeps its previous value, so
                                // observers see nothing change.
                                Timber.e("colour image PDF: %s", failureResponse.getErrorMessage());
                            }

                            @Override
                            public void showLog(@NonNull String log) {
                                Timber.d(log);
                            }

                            @Override
                            public void onSuccess(@NonNull SuccessResponse successResponse) {
                                // The path is posted rather than set, because the generator's
                                // callback thread is not known here.
                                model.pdfName.postValue(successResponse.getPath());
                            }
                        });
                return;
            }
            default:
                throw new IllegalStateException("UngroupTask kind " + kind);
        }
    }
}
