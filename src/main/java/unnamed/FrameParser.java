/*
 * Supplies tab titles to a TabLayoutMediator: position 0 gets the fabric title, and every other
 * position, for example 1, gets the fabric size title.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import cz.belremex.quiltcat.R;

/**
 * Titles of the fabric detail tabs: the fabric, then its size.
 */
public final class FrameParser implements TabLayoutMediator.TabConfigurationStrategy {

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        tab.setText(position == 0 ? R.string.fabric : R.string.fabric_size);
    }
}
