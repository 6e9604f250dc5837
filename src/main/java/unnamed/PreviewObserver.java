/*
 * Opens a preview bottom sheet for every bitmap the observed LiveData emits, using the block
 * editor fragment's child fragment manager so the sheet belongs to that fragment.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.lifecycle.Observer;

import cz.belremex.quiltcat.ui.patterneditor2.BlockEditorFragment;
import cz.belremex.quiltcat.ui.patterneditor2.ShowPreviewBottomSheetDialog;

public final class PreviewObserver implements Observer<Bitmap> {
    public final BlockEditorFragment fragment;

    public PreviewObserver(BlockEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Bitmap bitmap) {
        // Each emission adds a new sheet under the same tag; an earlier sheet is not looked up or
        // closed here.
        ShowPreviewBottomSheetDialog.newInstance(bitmap)
                .show(fragment.getChildFragmentManager(), "ShowPreviewBottomSheetDialog");
    }
}
