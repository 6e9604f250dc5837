/*
 * Sets the pattern sheet's filter to the tag of the tab just selected.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;

import cz.belremex.quiltcat.ui.common.select_pattern.SelectPatternBottomSheetDialog;

/**
 * A tab of the pattern sheet shows its group of patterns.
 */
public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final SelectPatternBottomSheetDialog dialog;

    public TabSelectedListener(SelectPatternBottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The tag is cast to String, so a tab with a non-String tag throws here.
        dialog.viewModel.setFilter((String) tab.getTag());
    }

    /**
     * Unselecting and reselecting change nothing, so reselecting a tab keeps its filter.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
