/*
 * Shows the user's pattern total on the home screen as plural-aware text each time the observed
 * count changes.
 */
package unnamed;

import androidx.lifecycle.Observer;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.ui.home.HomeFragment;

/**
 * Raw Observer: the value is cast to Integer, so any other type throws ClassCastException.
 */
public final class PatternsCountObserver implements Observer {
  public final HomeFragment fragment;

  public PatternsCountObserver(HomeFragment homeFragment) {
    this.fragment = homeFragment;
  }

  @Override
  public final void onChanged(Object obj) {
    Integer num = (Integer) obj;
    HomeFragment homeFragment = this.fragment;
    // A null count leaves the text unchanged.
    if (num != null) {
      int intValue = num.intValue();
      // The count picks the plural form and is also the format argument, so 1 and 5 can use
      // different wording.
      String quantityString =
          homeFragment.getResources().getQuantityString(R.plurals.patterns_total_count, intValue, new Object[]{num});
      homeFragment.binding.textViewPatterns.setText(quantityString);
    }
  }
}
