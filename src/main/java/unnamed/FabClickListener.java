/*
 * Click listener that only calls the gallery fragment's checkQuiltLimit, so whatever follows the
 * tap is decided there.
 */
package unnamed;

import android.view.View;

import cz.belremex.quiltcat.ui.quiltgallery.QuiltGalleryFragment;

/**
 * The gallery's button for a new quilt: the quilt limit is checked first.
 */
public final class FabClickListener implements View.OnClickListener {
    public final QuiltGalleryFragment fragment;

    public FabClickListener(QuiltGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.checkQuiltLimit();
    }
}
