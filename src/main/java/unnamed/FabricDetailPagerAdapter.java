/*
 * ViewPager2 adapter with a fixed count of two pages. It creates a fresh fragment each time a
 * position is asked for.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import cz.belremex.quiltcat.ui.fabric_detail.FabricDetailTabOneFragment;
import cz.belremex.quiltcat.ui.fabric_detail.FabricDetailTabTwoFragment;

/**
 * The two pages of the fabric detail: name, favourite and colour; then the sizes.
 */
public final class FabricDetailPagerAdapter extends FragmentStateAdapter {

    public FabricDetailPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Any position other than 0 gives the second tab, so the count below must stay at two.
        return position == 0 ? new FabricDetailTabOneFragment() : new FabricDetailTabTwoFragment();
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
