/*
 * Gives every selected editor piece a new group number one above the highest existing group, and
 * publishes that number as the selected group. It then resets to group 0 any grouped piece left
 * alone in its group.
 */
package unnamed;

import cz.belremex.quiltcat.ui.patterneditor2.BlockEditorViewModel;
import cz.belremex.quiltcat.ui.patterneditor2.EditorPiece;

import timber.log.Timber;

/**
 * Zgroupuje vybrane kousky
 */
public final class GroupSelectedRunnable implements Runnable {
    public final BlockEditorViewModel viewModel;

    public GroupSelectedRunnable(BlockEditorViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
            Timber.d("groupSelected");
            // With existing groups 0, 2 and 3 the new group is 4; with no pieces it is 1.
            final int maxGroup = viewModel.editorPieces == null ? 0 : viewModel.editorPieces.stream().mapToInt(EditorPiece::getGroup).max().orElse(0);
            final int newGroup = maxGroup + 1;
            {
                int count = 0;
                for (EditorPiece piece : viewModel.editorPieces) {
                    if (piece.isSelected()) {
                        piece.setGroup(newGroup);
                        count++;
                    }
                }
                Timber.d("groupSelected: nova skupina %d - %d kusu", newGroup, count);
            }
            // postValue hands the value to the main thread, so observers see it later rather than
            // during this run.
            viewModel.selectedGroupData.postValue(newGroup);
            // a jeste odgrupovat skupiny, ktere by zbyly s jednim rohlickem
            {
                // Each grouped piece counts all pieces sharing its group, which makes this pass
                // quadratic in the number of pieces; a count of one means the group has collapsed.
                for (EditorPiece piece : viewModel.editorPieces) {
                    if (piece.isGrouped()) {
                        int count = 0;
                        for (EditorPiece piece2 : viewModel.editorPieces) {
                            if (piece2.getGroup() == piece.getGroup()) {
                                count++;
                            }
                        }
                        if (count == 1) {
                            Timber.d("groupSelected: skupina %d ma jen jeden kus, tak ji zrusim", piece.getGroup());
                            piece.setGroup(0);
                        }
                    }
                }
            }
    }
}
