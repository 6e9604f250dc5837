/*
 * Reapplies a colour filter on the fragment for a tab's position whenever a tab is selected or
 * reselected.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;

import cz.belremex.quiltcat.ui.fabric_stash.FabricStashFragment2;

public final class FabricStashTabListener implements TabLayout.OnTabSelectedListener {
	public final FabricStashFragment2 fragment;
	
	public FabricStashTabListener(FabricStashFragment2 $fragment) {
		fragment = $fragment;
	}
	
	@Override
    public final void onTabReselected(TabLayout.Tab tab) {
		// Reselecting the current tab repeats the same call, so tapping it again reapplies the
		// filter.
		FabricStashFragment2.applyColorFilter(fragment, tab.getPosition());
	}
	
    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
		FabricStashFragment2.applyColorFilter(fragment, tab.getPosition());
    }
    
    /**
     * Nothing is undone on unselect, because the next selection applies its own filter.
     */
    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
