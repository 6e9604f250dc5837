package unnamed;

import cz.belremex.quiltcat.ui.patterneditor2.BlockEditorViewModel;
import cz.belremex.quiltcat.ui.patterneditor2.EditorPiece;

import java.util.ArrayList;

/**
 * Kind 0: dissolves the groups of the selected pieces of the block editor (target).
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
                for (EditorPiece piece : new ArrayList<>(model.editorPieces)) {
                    if (piece.isSelected() && piece.isGrouped()) {
                        model.editorPieces.stream()
                                .filter(new PieceGroupPredicate(piece.getGroup()))
                                .forEach(p -> p.setGroup(0));
                    }
                }
                model.selectedGroupData.postValue(null);
                model.publishShapes();
                return;
            }
            default:
                throw new IllegalStateException("UngroupTask kind " + kind);
        }
    }
}
