/*
 * Applies a colour chosen in the colour sheet to the block editor's action and stores it in the
 * fragment's preferences under the key "color".
 */
package unnamed;

import cz.belremex.quiltcat.ui.patterneditor2.BlockEditorFragment;
import cz.belremex.quiltcat.ui.patterneditor2.select_color.SelectColorBottomSheetDialog;

/**
 * Kind 0: the block editor (target) draws with the chosen colour and remembers it.
 */
public final class SelectedColorListener implements SelectColorBottomSheetDialog.OnSelectedColorListener {
    public final int kind;
    public final Object target;

    public SelectedColorListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onColorSelected(int color) {
        switch (kind) {
            case 0: {
                BlockEditorFragment fragment = (BlockEditorFragment) target;
                fragment.viewModel.action.setColor(color);
                // apply writes asynchronously; the value is stored after setColor has already
                // taken it.
                fragment.getPreferences().edit().putInt("color", color).apply();
                return;
            }
            default:
                // Kinds other than 0 throw.
                throw new IllegalStateException("SelectedColorListener kind " + kind);
        }
    }
}
