/*
 * Consumer that passes each fabric id to put on the view model's bitmap cache, so one instance can
 * be fed a whole set of ids.
 */
package unnamed;

import cz.belremex.quiltcat.ui.patterneditor2.BlockEditorViewModel;

import java.util.function.Consumer;

/**
 * Loads the image of a mapped fabric into the bitmap cache.
 */
public final class FabricBitmapPreloader implements Consumer<Long> {
    public final BlockEditorViewModel viewModel;

    public FabricBitmapPreloader(BlockEditorViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Long fabricId) {
        viewModel.fabricBitmapCache.put(fabricId);
    }
}
