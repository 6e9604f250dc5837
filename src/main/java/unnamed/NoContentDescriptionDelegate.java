/*
 * Accessibility delegate that wraps an existing platform delegate and, after the default node
 * setup, clears the node's content description.
 */
package unnamed;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class NoContentDescriptionDelegate extends AccessibilityDelegateCompat {
    public NoContentDescriptionDelegate(View.AccessibilityDelegate delegate) {
        super(delegate);
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View v, AccessibilityNodeInfoCompat info) {
        // The super call runs first so that the description cleared next is the final value.
        super.onInitializeAccessibilityNodeInfo(v, info);
        info.setContentDescription(null);
    }
}
