/*
 * Receives a list and pushes it into a screen chosen by kind. Kind 0 replaces the gallery
 * adapter's quilts and refreshes it, and kind 1 rebuilds the pattern sheet's tabs. Any other kind
 * throws IllegalStateException. The value is cast unchecked, so it must be the list type that the
 * kind expects.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.google.android.material.tabs.TabLayout;

import cz.belremex.quiltcat.data.database.pojo.QuiltListItem;
import cz.belremex.quiltcat.ui.common.select_pattern.SelectPatternBottomSheetDialog;
import cz.belremex.quiltcat.ui.patterns.PatternsViewModel;
import cz.belremex.quiltcat.ui.quiltgallery.QuiltGalleryFragment;

import java.util.List;

/**
 * Lists reaching a screen, picked by kind. Kind 0: the quilt gallery shows the saved quilts.
 * Kind 1: the pattern sheet gets one tab a pattern group, each tagged with its filter.
 */
public final class TabsObserver implements Observer<Object> {
    public final Object host;
    public final int kind;

    public TabsObserver(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object value) {
        switch (kind) {
            case 0: {
                QuiltGalleryFragment fragment = (QuiltGalleryFragment) host;
                // The adapter's list is cleared and refilled in place, then notifyDataSetChanged
                // redraws every item.
                fragment.masonryAdapter.quilts.clear();
                fragment.masonryAdapter.quilts.addAll((List<QuiltListItem>) value);
                fragment.masonryAdapter.notifyDataSetChanged();
                return;
            }
            case 1: {
                SelectPatternBottomSheetDialog dialog = (SelectPatternBottomSheetDialog) host;
                // With no binding the sheet's view is gone, and the update is dropped.
                if (dialog.binding == null) {
                    return;
                }
                TabLayout tabLayout = dialog.binding.tabLayoutSelectPattern;
                // The old tabs are removed first, so repeated updates never pile up duplicates.
                tabLayout.removeAllTabs();
                // The first tab added is selected, and its selection sets the filter.
                for (PatternsViewModel.TabItem item : (List<PatternsViewModel.TabItem>) value) {
                    TabLayout.Tab tab = tabLayout.newTab().setText(item.getTitle()).setTag(item.getId());
                    // A tab without an icon shows only its title.
                    if (item.getIcon() != null) {
                        tab.setIcon(item.getIcon());
                    }
                    tabLayout.addTab(tab);
                }
                return;
            }
            default:
                throw new IllegalStateException("TabsObserver kind " + kind);
        }
    }
}
