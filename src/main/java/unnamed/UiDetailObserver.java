/*
 * Observes the detail data of the pattern detail fragment. Each new value is bound to the layout
 * again with a new event handler, but the menu provider is registered only for the first value.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.Observer;

import cz.belremex.quiltcat.ui.pattern_info.detail.PatternDetailFragment;
import cz.belremex.quiltcat.ui.pattern_info.detail.UiDetail;

/**
 * Binds the loaded pattern to the detail layout and adds the detail menu, which offers reset for
 * a system pattern and delete for the user's own. The menu is added once, shown while the detail
 * tab is resumed.
 */
public final class UiDetailObserver implements Observer<UiDetail> {
    public final PatternDetailFragment fragment;
    private boolean menuAdded;

    public UiDetailObserver(PatternDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(UiDetail uiDetail) {
        fragment.binding.setPattern(uiDetail);
        fragment.binding.setHandler(fragment.new EventHandler());
        // The flag stops later values from adding a second provider. The provider's menu is fixed
        // by the first value's system-pattern flag, so later values never change which menu is
        // offered.
        if (!menuAdded) {
            menuAdded = true;
            fragment.requireActivity().addMenuProvider(
                    fragment.new PatternMenuProvider(uiDetail.isSystemPattern()),
                    fragment.getViewLifecycleOwner(), Lifecycle.State.RESUMED);
        }
    }
}
