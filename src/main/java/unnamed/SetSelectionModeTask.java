/*
 * Dispatches on kind. Kind 0 stores a selection mode on the block editor and posts it, and kind 2
 * shows a given bitmap on a quilt part's image view. Any other kind throws IllegalStateException.
 */
package unnamed;

import android.graphics.Bitmap;

import cz.belremex.quiltcat.android.view.MyImageView;
import cz.belremex.quiltcat.ui.patterneditor2.BlockEditorViewModel;
import cz.belremex.quiltcat.ui.patterneditor2.SelectionMode;

/**
 * Kind 0: the block editor takes the selection mode (value) of its action handler (target).
 * Kind 2: a quilt part's view (target) shows a bitmap (value) in the selected look.
 */
public final class SetSelectionModeTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public SetSelectionModeTask(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                BlockEditorViewModel model = ((BlockEditorViewModel.ActionHandler) target).viewModel;
                // The mode is stored on the model first, so code reading selectionMode sees it
                // before the posted value reaches observers.
                model.selectionMode = (SelectionMode) value;
                model.selectionModeData.postValue(model.selectionMode);
                return;
            }
            case 2: {
                // a quilt part's view takes the bitmap in the selected look, raised above the others
                MyImageView imageView = (MyImageView) target;
                Bitmap bitmap = (Bitmap) value;
                // The view is changed directly here, so this branch must run on the main thread;
                // SelectedPartPreviewConsumer, by contrast, posts its own work there.
                imageView.setImageBitmap(bitmap);
                imageView.setSize(bitmap);
                imageView.setZ(5);
                imageView.invalidate();
                return;
            }
            default:
                throw new IllegalStateException("SetSelectionModeTask kind " + kind);
        }
    }
}
