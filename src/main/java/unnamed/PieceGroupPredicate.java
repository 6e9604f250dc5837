/*
 * Predicate that keeps editor pieces whose getGroup() compares == to the stored group.
 */
package unnamed;

import cz.belremex.quiltcat.ui.patterneditor2.EditorPiece;

import java.util.function.Predicate;

public final class PieceGroupPredicate implements Predicate<EditorPiece> {
    public final Integer group;

    public PieceGroupPredicate(Integer group) {
        this.group = group;
    }

    @Override
    public boolean test(EditorPiece piece) {
        return piece.getGroup() == group;
    }
}
