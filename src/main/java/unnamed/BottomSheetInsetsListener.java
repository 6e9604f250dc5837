/*
 * Applies window insets to a bottom-sheet view and records some of them on the supplied
 * BottomSheetBehavior. It reads the system-bar and mandatory-gesture insets. Depending on the
 * behavior's boolean fields, it adds them to the view's padding or sets them as margins. It then
 * calls behavior.q(false) when a bottom inset value may have changed. The insets are returned
 * unchanged.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.internal.ViewUtils;

public final class BottomSheetInsetsListener implements ViewUtils.OnApplyWindowInsetsListener {
    /**
     * When true, the bottom mandatory-gesture inset is written to behavior.n, and
     * behavior.q(false) runs on every dispatch.
     */
    public final boolean applyGestureInsets;
    public final BottomSheetBehavior bottomSheetBehavior;

    public BottomSheetInsetsListener(BottomSheetBehavior bottomSheetBehavior, boolean applyGestureInsets) {
        this.bottomSheetBehavior = bottomSheetBehavior;
        this.applyGestureInsets = applyGestureInsets;
    }

    @Override // com.google.android.material.internal.ViewUtils.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat, ViewUtils.RelativePadding relativePadding) {
        boolean marginsChanged;
        Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
        Insets gestureInsets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.mandatorySystemGestures());
        BottomSheetBehavior behavior = this.bottomSheetBehavior;
        // The top system-bar inset is stored on every call, whatever the flags are.
        behavior.x = insets.top;
        boolean isRtl = ViewUtils.isLayoutRtl(view);
        // Padding starts from its current values, so any side whose flag is off keeps its padding.
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        if (behavior.p) {
            behavior.w = windowInsetsCompat.getSystemWindowInsetBottom();
            // The new bottom padding is the relative base plus the inset, e.g. 16 + 48 = 64,
            // rather than current padding plus inset.
            paddingBottom = relativePadding.bottom + behavior.w;
        }
        if (behavior.q) {
            // Start and end map onto physical sides by layout direction: in RTL the end padding
            // sits on the left.
            paddingLeft = (isRtl ? relativePadding.end : relativePadding.start) + insets.left;
        }
        if (behavior.r) {
            paddingRight = (isRtl ? relativePadding.start : relativePadding.end) + insets.right;
        }
        // The cast requires the parent to give the view MarginLayoutParams; any other type throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (behavior.t) {
            // marginsChanged turns true only when a margin really differs, so setLayoutParams and
            // the layout pass it triggers are skipped on repeated identical insets.
            marginsChanged = false;
            if (marginLayoutParams.leftMargin != insets.left) {
                marginLayoutParams.leftMargin = insets.left;
                marginsChanged = true;
            }
        } else {
            marginsChanged = false;
        }
        if (behavior.u && marginLayoutParams.rightMargin != insets.right) {
            marginLayoutParams.rightMargin = insets.right;
            marginsChanged = true;
        }
        if (behavior.v && marginLayoutParams.topMargin != insets.top) {
            marginLayoutParams.topMargin = insets.top;
            marginsChanged = true;
        }
        if (marginsChanged) {
            view.setLayoutParams(marginLayoutParams);
        }
        // Top padding is kept as it is; only the left, right and bottom padding can change here.
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        if (this.applyGestureInsets) {
            behavior.n = gestureInsets.bottom;
        }
        if (behavior.p || this.applyGestureInsets) {
            behavior.q(false);
        }
        return windowInsetsCompat;
    }
}
