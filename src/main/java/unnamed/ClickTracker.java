/*
 * Static helper that pairs an analytics click event, tagged with the screen and the item name,
 * with the editor's tap animation on the tapped view. The event is logged before the animation
 * starts.
 */
package unnamed;

import android.view.View;

import cz.belremex.quiltcat.data.firebase.QxFirebaseAnalytics;
import cz.belremex.quiltcat.ui.base.FragmentScreen;
import cz.belremex.quiltcat.ui.patterneditor2.BlockEditorFragment;

/**
 * Logs a tap on a tool of the block editor and plays the tap animation on it.
 */
public final class ClickTracker {

    private ClickTracker() {
    }

    public static void track(FragmentScreen fragment, QxFirebaseAnalytics analytics, String itemName,
                             BlockEditorFragment.MyEventHandler handler, View view) {
        analytics.logClickButton(fragment, itemName);
        handler.startClickAnimation(view);
    }
}
