/*
 * Implements the stash fragment's fabric click callback. It navigates along the stash-to-detail
 * action with a bundle that holds the fabric id under the detail fragment's ID_FABRIC parameter.
 */
package unnamed;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.ui.fabric_detail.FabricDetailFragment;
import cz.belremex.quiltcat.ui.fabric_stash.FabricStashFragment2;
import cz.belremex.quiltcat.utility.BundleBuilder;

/**
 * Opens the detail of the tapped fabric.
 */
public final class FabricClickForwarder implements FabricStashFragment2.OnClickFabric {
    public final FabricStashFragment2 fragment;

    public FabricClickForwarder(FabricStashFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClickFabric(Long fabricId) {
        fragment.navigate(R.id.action_fabricStashFragment_to_fabricDetailFragment,
                new BundleBuilder().paramLong(FabricDetailFragment.Param.ID_FABRIC, fabricId).build());
    }
}
