/*
 * Per-shape callback that paints shapes onto a canvas: each visible shape draws itself with the
 * editor view's paint manager, and hidden shapes are skipped.
 */
package unnamed;

import android.graphics.Canvas;

import cz.belremex.quiltcat.ui.patterneditor2.view.BlockEditorView;
import cz.belremex.quiltcat.ui.patterneditor2.view.PaintManager;
import cz.belremex.quiltcat.ui.patterneditor2.view.Shape;

import java.util.function.Consumer;

public final class ShapeDrawer implements Consumer {

    public final BlockEditorView editorView;
    public final Canvas canvas;

    public ShapeDrawer(final BlockEditorView editorView, final Canvas canvas) {
        this.editorView = editorView;
        this.canvas = canvas;
    }

    @Override
    public final void accept(final Object object) {
        final Shape shape = (Shape) object;
        if (shape.isVisible()) {
            // The paint manager is read from the view on every call, so later shapes use the
            // current manager.
            final PaintManager paintManager = editorView.paintManager;
            shape.draw(this.canvas, paintManager);
        }
    }
}
