/*
 * Single click listener serving three targets, picked by kind: a menu bar, a pattern cutting
 * screen and a patterns list screen.
 */
package unnamed;

import android.view.View;

import cz.belremex.quiltcat.android.widget.MenuBar;
import cz.belremex.quiltcat.android.widget.MenuBarItem;
import cz.belremex.quiltcat.ui.pattern_info.cutting.DialogPatternNumber;
import cz.belremex.quiltcat.ui.pattern_info.cutting.PatternCutFragment;
import cz.belremex.quiltcat.ui.patterns.PatternsFragment;

public final class MenuClickListener implements View.OnClickListener {
	public final int kind;
	public final Object target;

	public MenuClickListener(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		Object target = this.target;
		switch (kind) {
			case 0: {
				// Kind 0 expects the clicked view to be a MenuBarItem and forwards it only if the
				// bar has a listener set.
				MenuBar bar = (MenuBar) target;
				MenuBarItem item = (MenuBarItem) view;
				MenuBar.OnMenuBarEventListener listener = bar.listener;
				if (listener != null) listener.onMenuBarItemClicked(item);
				break;
			}
			case 1: {
				PatternCutFragment fragment = (PatternCutFragment) target;
				// Kind 1 shows a number dialog seeded with the view model's getPocetBloku value
				// and a PatternNumberCallback bound to the fragment. The dialog is tagged
				// PatternSizeFragment in the child fragment manager.
				new DialogPatternNumber(
						fragment.viewModel.getPocetBloku(),
						new PatternNumberCallback(fragment))
						.show(fragment.getChildFragmentManager(), "PatternSizeFragment"); break;
			}
			// Any other kind asks the view model to check the pattern limit. It passes whether the
			// subscription is basic and a PatternLimitCallback bound to the fragment.
			default: ((PatternsFragment) target).viewModel.echeckPatternLimit(((PatternsFragment) target).isBasicSubscription(), new PatternLimitCallback((PatternsFragment) target)); break;
		}
	}
}
