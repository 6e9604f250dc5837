/*
 * Feeds a ViewPager2 one page fragment per tab, all built for the same pattern id. As the
 * TabLayoutMediator strategy, it also labels each tab from the same title array. Because of this,
 * the page count and the tab labels cannot drift apart.
 */
package cz.belremex.quiltcat.ui.pattern_info;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.ui.pattern_info.colorgalery.ColorsGalleryFragment;
import cz.belremex.quiltcat.ui.pattern_info.cutting.PatternCutFragment;
import cz.belremex.quiltcat.ui.pattern_info.detail.PatternDetailFragment;

/**
 * Tabs of the pattern info screen: detail, colour variants and cutting of one pattern.
 */
public class PatternInfoPagerAdapter extends FragmentStateAdapter implements TabLayoutMediator.TabConfigurationStrategy {
    /**
     * The order here must match the positions in createFragment: 0 detail, 1 colours, 2 cutting. A
     * title added here adds a page, and that page falls to the detail fragment unless
     * createFragment gains a case.
     */
    @StringRes
    public static final int[] TITLES = {R.string.FragmentDetailTitle, R.string.FragmentColorsTitle, R.string.FragmentCuttingTitle};

    public final String idPattern;

    public PatternInfoPagerAdapter(@NonNull Fragment fragment, @NonNull String idPattern) {
        super(fragment);
        this.idPattern = idPattern;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Every position other than 1 and 2, including 0, yields the detail page.
        switch (position) {
            case 1:
                return ColorsGalleryFragment.newInstance(idPattern);
            case 2:
                return PatternCutFragment.newInstance(idPattern);
            default:
                return PatternDetailFragment.newInstance(idPattern);
        }
    }

    @Override
    public int getItemCount() {
        // The page count is taken from the titles, so it is 3.
        return TITLES.length;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // The mediator passes positions below getItemCount, so the index always falls inside
        // TITLES.
        tab.setText(TITLES[position]);
    }
}
