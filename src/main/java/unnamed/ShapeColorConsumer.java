/*
 * Acts as a Consumer over shapes and applies one fixed color and bitmap to the editor piece behind
 * each path shape it receives.
 */
package unnamed;

import android.graphics.Bitmap;

import cz.belremex.quiltcat.ui.patterneditor2.BlockEditorViewModel;
import cz.belremex.quiltcat.ui.patterneditor2.EditorPiece;
import cz.belremex.quiltcat.ui.patterneditor2.view.Shape;
import cz.belremex.quiltcat.ui.patterneditor2.view.ShapePath;

import java.util.function.Consumer;

import timber.log.Timber;

public final class ShapeColorConsumer implements Consumer {
    public final int color;
    public final Bitmap bitmap;

    public ShapeColorConsumer(Bitmap bitmap, int color) {
        this.color = color;
        this.bitmap = bitmap;
    }

    @Override
    public final void accept(Object obj) {
        Shape shape = (Shape) obj;
        int i = BlockEditorViewModel.GRID_LINE_COLOR;
        // Shapes that are not ShapePath instances are ignored without any log.
        if (shape instanceof ShapePath) {
            ShapePath shapePath = (ShapePath) shape;
            // The source is checked first so that requiredSource is reached only when a piece
            // exists; a missing source logs a warning and leaves that shape unchanged.
            if (shapePath.getSource() != null) {
                EditorPiece requiredSource = shapePath.requiredSource();
                requiredSource.setColor(this.color);
                requiredSource.setBitmap(this.bitmap);
                return;
            }
            Timber.w("setColorToSelectedAsync: sourcePiece is null", new Object[0]);
        }
    }
}
