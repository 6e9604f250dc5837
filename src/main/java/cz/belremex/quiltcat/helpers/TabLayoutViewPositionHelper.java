/*
 * Remembers which tab of a TabLayout was selected, stored as an int in shared preferences under
 * the helper's key. savePosition stores the current tab and restorePosition selects it again
 * later. clearPosition resets the stored value and locks the helper so that later saves are
 * ignored. The lock lives only in this instance, and nothing in this class unlocks it.
 */
package cz.belremex.quiltcat.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import timber.log.Timber;

public class TabLayoutViewPositionHelper {
    public final String key;
    public final SharedPreferences preferences;
    /**
     * Set by clearPosition so that a later savePosition on this instance cannot write a position
     * back.
     */
    public boolean locked = false;

    public TabLayoutViewPositionHelper(@NonNull Context context, @NonNull String key){
        this.key = key;
        preferences = context.getSharedPreferences("TabLayoiutPositionPrefs", Context.MODE_PRIVATE);
    }

    public TabLayoutViewPositionHelper(@NonNull Fragment fragment, @NonNull String key){
        this(fragment.requireContext(),key);
    }

    public void savePosition(@NonNull TabLayout tabLayout) {
        try {
            if(locked) {
                Timber.d("TabLayout savePosition: isLocked");
                return;
            }
            // This is -1 when no tab is selected, and that value is stored as it is.
            final int selectedTabPosition = tabLayout.getSelectedTabPosition();
            preferences.edit().putInt(key, selectedTabPosition).apply();
            Timber.d("TabLayout savePosition: %d", selectedTabPosition);
        } catch (Exception exception) {
            Timber.e(exception, "Tablayout savePosition");
        }
    }

    @Nullable
    public TabLayout.Tab restorePosition(@NonNull TabLayout tabLayout) {
        try {
            // A missing key and any position at or beyond the tab count both become 0, and
            // position 0 returns null without selecting anything. With 3 tabs, a saved 2 selects
            // the third tab and a saved 5 becomes 0. A saved -1 gets no tab from getTabAt, so it
            // is logged and null is returned.
            int savedPosition = preferences.getInt(key, 0);
            if (savedPosition >= tabLayout.getTabCount())savedPosition = 0;
            if (savedPosition != 0) {
                final TabLayout.Tab tab = tabLayout.getTabAt(savedPosition);
                if (tab != null) {
                    tabLayout.selectTab(tab, true);
                    Timber.d("TabLayout restorePosition: %d", savedPosition);
                } else {
                    Timber.i("TabLayout restorePosition %d: tab is null", savedPosition);
                }
                return tab;
            }
            return null;
        } catch (Exception exception) {
            Timber.e(exception, "TabLayout restorePosition");
            return null;
        }
    }

    public void clearPosition(@NonNull TabLayout tabLayout) {
        try {
            // Writing 0 and then removing the key both leave restorePosition reading 0.
            preferences.edit().putInt(key, 0).apply();
            preferences.edit().remove(key).apply();
            locked = true;
            Timber.d("TabLayout clearPosition");
        } catch (Exception exception) {
            Timber.e(exception, "TabLayout clearPosition");
        }
    }
}
