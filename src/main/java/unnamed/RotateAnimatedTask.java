/*
 * Posts a rotation value built from the given angle to the editor model's rotation LiveData.
 */
package unnamed;

import cz.belremex.quiltcat.ui.patterneditor2.BlockEditorViewModel;
import cz.belremex.quiltcat.ui.patterneditor2.RotationParams;

/**
 * Publishes the angle the editor view is turned by.
 */
public final class RotateAnimatedTask implements Runnable {
    public final BlockEditorViewModel.ActionHandler handler;
    public final float angle;

    public RotateAnimatedTask(BlockEditorViewModel.ActionHandler handler, float angle) {
        this.handler = handler;
        this.angle = angle;
    }

    @Override
    public void run() {
        // postValue lets this run on any thread; observers receive the value on the main thread,
        // and only the latest of several quick posts.
        handler.viewModel.rotationData.postValue(new RotationParams(RotationParams.builder().rotationDegrees(angle)));
    }
}
