/*
 * Int key function that gives an editor piece's order, usable with Comparator.comparingInt.
 */
package unnamed;

import cz.belremex.quiltcat.ui.patterneditor2.EditorPiece;

import java.util.function.ToIntFunction;

public final class PieceOrderMapper implements ToIntFunction<EditorPiece> {

    @Override
    public int applyAsInt(EditorPiece piece) {
        return piece.getOrder();
    }
}
