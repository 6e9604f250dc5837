/*
 * Check listener that sends every toggle state to the shared view model, including changes made
 * from code, since CompoundButton reports those too.
 */
package unnamed;

import android.widget.CompoundButton;

import cz.belremex.quiltcat.ui.fabric_detail.FabricDetailTabOneFragment;

/**
 * The favourite toggle of the fabric detail.
 */
public final class FavoriteToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final FabricDetailTabOneFragment fragment;

    public FavoriteToggleListener(FabricDetailTabOneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        fragment.sharedViewModel.setFavorite(isChecked);
    }
}
