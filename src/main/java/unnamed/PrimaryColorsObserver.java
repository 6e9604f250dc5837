/*
 * Rebuilds the stash fragment's tab row whenever the list of primary colours changes, and keeps
 * the previously selected position where it still exists.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;

import androidx.lifecycle.Observer;

import com.google.android.material.tabs.TabLayout;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.ui.fabric_stash.FabricStashFragment2;

import java.util.List;

/**
 * Rebuilds the stash tabs: All, Favourites, then one coloured tab per distinct primary colour
 * (tab position - 2 indexes the colour list, see FabricStashFragment2.applyColorFilter).
 */
public final class PrimaryColorsObserver implements Observer<List<Integer>> {
    public final FabricStashFragment2 fragment;

    public PrimaryColorsObserver(FabricStashFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<Integer> colors) {
        TabLayout tabs = fragment.binding.tabLayout;
        // getSelectedTabPosition gives -1 when no tab is selected, so the fallback is the All tab
        // at position 0.
        int selected = Math.max(tabs.getSelectedTabPosition(), 0);
        tabs.removeAllTabs();
        // Tabs are added unselected so that only the final selectTab call decides the selection.
        tabs.addTab(tabs.newTab().setText(R.string.tab_item_all), false);
        tabs.addTab(tabs.newTab().setIcon(R.drawable.favorite_on), false);
        // A null list leaves just the All and Favourites tabs.
        if (colors != null) {
            for (Integer color : colors) {
                GradientDrawable dot = new GradientDrawable();
                dot.setShape(GradientDrawable.OVAL);
                // Each colour tab shows a 48 by 48 pixel filled circle.
                dot.setSize(48, 48);
                dot.setColor(ColorStateList.valueOf(color));
                tabs.addTab(tabs.newTab().setIcon(dot), false);
            }
        }
        // Clamped to the last tab: if tab 5 was selected and only two colours remain, there are 4
        // tabs and index 3 is selected.
        tabs.selectTab(tabs.getTabAt(Math.min(selected, tabs.getTabCount() - 1)));
    }
}
