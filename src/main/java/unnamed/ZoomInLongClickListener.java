/*
 * On a long click, animates the designer's zoom layout to its maximum zoom.
 */
package unnamed;

import android.view.View;

import cz.belremex.quiltcat.ui.quiltdesigner.QuiltDesignerFragment;

/**
 * A long click on zoom-in zooms the quilt in as far as it goes.
 */
public final class ZoomInLongClickListener implements View.OnLongClickListener {
    public final QuiltDesignerFragment fragment;

    public ZoomInLongClickListener(QuiltDesignerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View view) {
        fragment.binding.zoomLayout.zoomTo(fragment.binding.zoomLayout.getMaxZoom(), true);
        // Returning false reports the long click as not consumed.
        return false;
    }
}
