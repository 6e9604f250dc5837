/*
 * Runnable that picks its work by kind. It casts the host to the type that kind implies, so kind
 * and host must agree or run throws ClassCastException. Kind 0 recolours the block editor's
 * selected shapes; kind 1 builds the patterns screen's tabs.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import cz.belremex.quiltcat.ui.patterneditor2.BlockEditorViewModel;
import cz.belremex.quiltcat.ui.patterneditor2.view.Shape;
import cz.belremex.quiltcat.ui.patterns.PatternsViewModel;

import java.util.ArrayList;

/**
 * Background task of a view model. kind 1: the patterns screen builds its tabs. Other kinds
 * belong to other hosts (kind 0: block editor applies the colour to the selection).
 */
public final class ApplyColorTask implements Runnable {
    public final int kind;
    public final Object host;
    public final Context context;

    public ApplyColorTask(Object host, Context context, int kind) {
        this.kind = kind;
        this.host = host;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                BlockEditorViewModel model = ((BlockEditorViewModel.ActionHandler) host).viewModel;
                // The fabric bitmap for the current colour is fetched once and shared by every
                // selected shape.
                Bitmap bitmap = model.getFabricBitmap(model.currentColor);
                // Shapes that are not selected are left untouched.
                model.shapes.stream().filter(Shape::isSelected).forEach(new ShapeColorConsumer(bitmap, model.currentColor));
                // the pieces carry the new colour; their shapes are built again from them
                ArrayList<Shape> shapes = model.buildShapes(context, model.editorPieces);
                // The list is cleared and refilled in place, so holders of model.shapes keep the
                // same instance.
                model.shapes.clear();
                model.shapes.addAll(shapes);
                // postValue allows a call from any thread; the pieces are posted before the shapes
                // are published.
                model.pieceListData.postValue(model.editorPieces);
                model.publishShapes();
                break;
            }
            case 1:
                ((PatternsViewModel) host).initTabs(context);
                break;
            default:
                // An unknown kind passes the constructor and fails only when run.
                throw new IllegalStateException("ApplyColorTask kind " + kind);
        }
    }
}
