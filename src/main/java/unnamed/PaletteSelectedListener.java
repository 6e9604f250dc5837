/*
 * Handles the palette sheet's choice in the block editor by applying the palette to the fragment,
 * the saved preferences and the editor's action state, unless the palette is locked.
 */
package unnamed;

import android.widget.Toast;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.ui.patterneditor2.BlockEditorFragment;
import cz.belremex.quiltcat.ui.patterneditor2.select_palette.SelectPaletteBottomSheetDialog;

/**
 * Takes the chosen palette and remembers it. A palette that is not free is for subscribers only.
 */
public final class PaletteSelectedListener implements SelectPaletteBottomSheetDialog.OnPaletteSelectedListener {
    public final BlockEditorFragment fragment;

    public PaletteSelectedListener(BlockEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPaletteSelected(String paletteId, boolean free) {
        // Free palettes pass for everyone, while a paid one needs the basic subscription; when a
        // palette is refused, nothing is stored.
        if (!free && !fragment.isBasicSubscription()) {
            Toast.makeText(fragment.requireContext(), R.string.premium_content_is_locked, Toast.LENGTH_SHORT).show();
            return;
        }
        fragment.setPaletteId(paletteId);
        // Saved under "paletteId" so the choice outlasts the screen; apply writes in the
        // background.
        fragment.getPreferences().edit().putString("paletteId", paletteId).apply();
        fragment.viewModel.action.setPalette(paletteId);
    }
}
