/*
 * A consumer that attaches the given block editor view to each shape it receives.
 */
package unnamed;

import cz.belremex.quiltcat.ui.patterneditor2.view.BlockEditorView;
import cz.belremex.quiltcat.ui.patterneditor2.view.Shape;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public final class EditorViewAssigner implements Consumer {
    public final BlockEditorView editorView;

    public EditorViewAssigner(BlockEditorView editorView) {
        this.editorView = editorView;
    }

    @Override
    public final void accept(Object o) {
        // Any object that is not a Shape makes this cast throw ClassCastException.
        Shape shape = (Shape) o;
        CopyOnWriteArrayList sharedItems = BlockEditorView.Companion.getShapes();
        shape.setEditorView(editorView);
    }
}
