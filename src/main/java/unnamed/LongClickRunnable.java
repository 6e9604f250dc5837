/*
 * Runnable that, once run, turns a pending touch on the block editor view into a long click: it
 * sets the editor's flag that suppresses the click and passes the stored event, point and delta to
 * the touch listener.
 */
package unnamed;

import android.graphics.PointF;
import android.view.MotionEvent;

import cz.belremex.quiltcat.ui.patterneditor2.view.BlockEditorView;
import cz.belremex.quiltcat.ui.patterneditor2.view.CanvasTouchListener;

public final class LongClickRunnable implements Runnable {

    public final BlockEditorView editor;
    public final MotionEvent event;
    public final PointF point;

    public final float delta;

    public LongClickRunnable(BlockEditorView editor, MotionEvent event, PointF point, float delta) {
        this.editor = editor;
        this.event = event;
        this.point = point;
        this.delta = delta;
    }

    @Override
    public final void run() {
        // The flag is set before the listener is called, so the touch that follows is not also
        // handled as a click, even when no listener is set.
        this.editor.suppressClick = true;
        CanvasTouchListener listener = this.editor.touchListener;
        // With no listener attached, the long click is dropped and only the click suppression
        // remains.
        if (listener != null) {
            listener.onLongClickEvent(this.event, this.point, this.delta);
        }
    }
}
