/*
 * Looks a palette up by id in the block editor's repository and posts it to the palette data; any
 * other kind throws IllegalStateException.
 */
package unnamed;

import cz.belremex.quiltcat.ui.patterneditor2.BlockEditorViewModel;

import timber.log.Timber;

/**
 * Kind 0: the block editor (its action handler as target) loads the palette with the given id.
 */
public final class SetPaletteTask implements Runnable {
    public final int kind;
    public final Object target;
    public final String paletteId;

    public SetPaletteTask(int kind, Object target, String paletteId) {
        this.kind = kind;
        this.target = target;
        this.paletteId = paletteId;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                BlockEditorViewModel model = ((BlockEditorViewModel.ActionHandler) target).viewModel;
                // A found palette is sent with postValue, so observers receive it on the main
                // thread. An unknown id only logs a warning, and the current palette stays.
                model.paletteRepository.getOptional(paletteId).ifPresentOrElse(
                        model.paletteData::postValue,
                        () -> Timber.w("setPalette: palette %s not found", paletteId));
                return;
            }
            default:
                throw new IllegalStateException("SetPaletteTask kind " + kind);
        }
    }
}
