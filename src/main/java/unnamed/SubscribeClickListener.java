/*
 * Opens the shop from the fragment held by the listener's task.
 */
package unnamed;

import android.view.View;

import cz.belremex.quiltcat.ui.quiltgallery.QuiltLimitListener;
import cz.belremex.quiltcat.ui.shop.ShopFragment;

/**
 * The Subscribe action of the gallery's quilt-limit message: opens the shop.
 */
public final class SubscribeClickListener implements View.OnClickListener {
    public final QuiltLimitListener listener;

    public SubscribeClickListener(QuiltLimitListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // The fragment is checked first because requireActivity throws once the fragment is no
        // longer attached; with an invalid fragment the click does nothing.
        if (listener.task.isValidFragment()) {
            ShopFragment.navigateHere(listener.task.getFragment().requireActivity());
        }
    }
}
