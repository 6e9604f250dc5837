/*
 * Background loader switched on kind. Kind 0 makes the colour gallery's view model reload the
 * colours of its current pattern. Kind 2 reads every palette with its colours from the DAO and
 * publishes them.
 */
package unnamed;

import cz.belremex.quiltcat.ui.pattern_info.colorgalery.ColorsGalleryViewModel;
import cz.belremex.quiltcat.ui.patterneditor2.select_palette.SelectPaletteBottomSheetViewModel;

/**
 * Kind 0: the colour gallery's view model (target) renders its variants again.
 * Kind 2: the palette sheet's view model (target) loads every palette with its colours.
 */
public final class PaletteLoaderRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public PaletteLoaderRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                ColorsGalleryViewModel model = (ColorsGalleryViewModel) target;
                model.loadColors(model.pattern);
                return;
            }
            case 2: {
                SelectPaletteBottomSheetViewModel model = (SelectPaletteBottomSheetViewModel) target;
                // postValue may be called from a worker thread and delivers on the main thread, so
                // the DAO read can run off the main thread.
                model.palettes.postValue(model.paletteDao.getAllWithColors());
                return;
            }
            default:
                // Kind 1, or any other unknown value, throws.
                throw new IllegalStateException("PaletteLoaderRunnable kind " + kind);
        }
    }
}
