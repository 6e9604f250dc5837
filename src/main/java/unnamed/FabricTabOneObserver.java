/*
 * Observer that redraws the primary colour circles of the first tab on every fabric emission by
 * comparing each child's tag with the fabric's primary colour.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import cz.belremex.quiltcat.ui.fabric_detail.FabricDetailTabOneFragment;
import cz.belremex.quiltcat.ui.fabric_detail.FabricUI;

/**
 * Fabric of the detail's first tab (kind 0): marks the colour circle of its primary colour.
 */
public final class FabricTabOneObserver implements Observer<FabricUI> {
    public final FabricDetailTabOneFragment fragment;
    public final int kind;

    public FabricTabOneObserver(FabricDetailTabOneFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(FabricUI fabric) {
        if (fragment.binding == null || fabric == null) {
            return;
        }
        LinearLayout colors = fragment.binding.linearLayoutBasicColors;
        for (int i = 0; i < colors.getChildCount(); i++) {
            View circle = colors.getChildAt(i);
            // The tag must be an Integer with the same value to match. Every circle whose tag
            // equals the colour is marked.
            boolean selected = Integer.valueOf(fabric.getPrimaryColor()).equals(circle.getTag());
            circle.setSelected(selected);
            // Unselected circles are dimmed to 40 percent opacity, and a match is fully opaque.
            circle.setAlpha(selected ? 1f : 0.4f);
        }
    }
}
