/*
 * Long-press handler that animates the zoom layout back to scale 1. Returning false leaves the
 * long click unconsumed, so other long-click handling may still run.
 */
package unnamed;

import android.view.View;

import cz.belremex.quiltcat.ui.quiltdesigner.QuiltDesignerFragment;

public final class ZoomResetLongClickListener implements View.OnLongClickListener {
    public final QuiltDesignerFragment fragment;

    public ZoomResetLongClickListener(QuiltDesignerFragment quiltDesignerFragment) {
        this.fragment = quiltDesignerFragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        this.fragment.binding.zoomLayout.zoomTo(1.0f, true);
        return false;
    }
}
