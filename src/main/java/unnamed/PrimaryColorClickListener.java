/*
 * Whenever the view is clicked, passes the color fixed at construction to the shared view model as
 * the primary color; the clicked view itself is not used.
 */
package unnamed;

import android.view.View;

import cz.belremex.quiltcat.ui.fabric_detail.FabricDetailTabOneFragment;

public final class PrimaryColorClickListener implements View.OnClickListener {
    public final FabricDetailTabOneFragment fragment;
    public final int color;

    public PrimaryColorClickListener(FabricDetailTabOneFragment fragment, int color) {
        this.fragment = fragment;
        this.color = color;
    }

    @Override
    public void onClick(View v) {
        fragment.sharedViewModel.setPrimaryColor(color);
    }
}
