/*
 * Drives an end icon that opens and closes the dropdown of an AutoCompleteTextView. setEditText
 * attaches touch and dismiss listeners, and setUpAnimators builds the fade animators and fetches
 * the accessibility service. Icon clicks, touches and accessibility events all lead to
 * toggleDropdown. These paths share dropdownOpen, clickedFlag and lastTouchTime, which stop two
 * events in quick succession from toggling the list twice. accessibilityManager is assigned only
 * in setUpAnimators, and showAnimator and hideAnimator only exist after it. So onIconClick,
 * onAccessibilityEvent and setDropdownOpen need it to have run first.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityManagerCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.R;
import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.motion.MotionUtils;
import com.google.android.material.textfield.TextInputLayout;

/**
 * End icon delegate that shows and hides the dropdown list of an {@link AutoCompleteTextView}.
 */
public final class DropdownMenuEndIconDelegate extends EndIconDelegate {
	/**
	 * Animation lengths in milliseconds, resolved from the theme in the constructor.
	 */
	public final int showDuration;
    public final int hideDuration;
    @NonNull
    public final TimeInterpolator interpolator;
    /**
     * Each getter below returns one of these instances, created once per delegate, so every call
     * hands out the same listener object.
     */
    public final DialogDismissClickListener clickListener = new DialogDismissClickListener(this, 1);
    public final DropdownFocusListener focusChangeListener = new DropdownFocusListener(this);
    public final TouchExplorationStateListener touchExplorationListener = new TouchExplorationStateListener(this, 1);
    @Nullable
    public AutoCompleteTextView dropdown;
    @Nullable
    public AccessibilityManager accessibilityManager;
    public boolean clickedFlag;
    public boolean dropdownFocused;
    public boolean dropdownOpen;
    public ValueAnimator showAnimator;
    public ValueAnimator hideAnimator;
    // Default to initially allow clicks that happen soon after init.
    public long lastTouchTime = Long.MAX_VALUE;
    
    public DropdownMenuEndIconDelegate(@NonNull final com.google.android.material.textfield.a $textInputLayout) {
        super($textInputLayout);
        final Context context = $textInputLayout.getContext();
		// Both durations read the same theme attribute, so they differ only when the theme lacks
		// it and the fallbacks of 67 and 50 apply.
		showDuration = MotionUtils.resolveThemeDuration(context, R.attr.motionDurationShort3, 67);
        hideDuration = MotionUtils.resolveThemeDuration($textInputLayout.getContext(), R.attr.motionDurationShort3, 50);
        interpolator = MotionUtils.resolveThemeInterpolator($textInputLayout.getContext(), R.attr.motionEasingLinearInterpolator, AnimationUtils.LINEAR_INTERPOLATOR);
    }
    
	// Show/hide dropdown onIconClick.
    @Override
    public final void onIconClick() {
        // With touch exploration on, an editable field whose icon lacks focus has its list
        // dismissed at once. The DeferredAction is then posted to the dropdown's message queue, so
        // it runs after the current event has been handled.
        if (accessibilityManager.isTouchExplorationEnabled() && EditTextUtils.isEditable(dropdown) && !endIconView.hasFocus()) {
            dropdown.dismissDropDown();
        }
        dropdown.post(new DeferredAction(this, 1));
    }
    
    @Override
    public final int getIconContentDescriptionRes() {
        return R.string.exposed_dropdown_menu_content_description;
    }
    
    @Override
    public final int getIconDrawableRes() {
        return R.drawable.mtrl_dropdown_arrow;
    }
    
    @Override
    public final View.OnFocusChangeListener getOnFocusChangeListener() {
        return focusChangeListener;
    }
    
    @Override
    public final View.OnClickListener getOnClickListener() {
        return clickListener;
    }
    
    @Override
    public final AccessibilityManagerCompat.TouchExplorationStateChangeListener getTouchExplorationListener() {
        return touchExplorationListener;
    }
    
    @Override
    public final boolean isIconVisible(final int $end_icon) {
        // Any nonzero end icon mode counts as visible; only 0 hides the icon.
        return $end_icon != 0;
    }
    
    @Override
    public final boolean isDropdownFocused() {
        return dropdownFocused;
    }
    
    @Override
    public final boolean isDropdownOpen() {
        return dropdownOpen;
    }
    
    @Override
    public final void setEditText(@Nullable final EditText $editText) {
        // A null argument also fails the instanceof test, so null throws as well.
        if (!($editText instanceof AutoCompleteTextView)) {
            throw new RuntimeException("EditText needs to be an AutoCompleteTextView if an Exposed Dropdown Menu is being used.");
        } else {
            dropdown = (AutoCompleteTextView) $editText;
            dropdown.setOnTouchListener(new DropdownTouchListener(this));
			// Set a dismiss listener to track entire dropdown list open state.
            dropdown.setOnDismissListener(new DropdownDismissListener(this));
            dropdown.setThreshold(0);
			final TextInputLayout textInputLayout = this.textInputLayout;
            textInputLayout.setErrorIconDrawable(null);
            if (!EditTextUtils.isEditable($editText) && accessibilityManager.isTouchExplorationEnabled()) {
                // The value 2 is IMPORTANT_FOR_ACCESSIBILITY_NO. It hides the icon from screen
                // readers when the field is not editable, because the field itself is then
                // announced as a spinner.
                ViewCompat.setImportantForAccessibility(endIconView, 2);
            }
            textInputLayout.setEndIconVisible(true);
        }
    }
    
    @Override
    public final void onInitializeAccessibilityNodeInfo(@NonNull final AccessibilityNodeInfoCompat $info) {
        // A non-editable dropdown is announced as a spinner.
        if (!EditTextUtils.isEditable(dropdown)) {
            $info.setClassName(Spinner.class.getName());
        }
        // Hint text is cleared from the node whenever the node reports it is showing hint text.
        if ($info.isShowingHintText()) {
            $info.setHintText(null);
        }
    }
    
    @Override
    @SuppressLint("WrongConstant")
    public final void onAccessibilityEvent(@NonNull final AccessibilityEvent $event) {
        if (accessibilityManager.isEnabled() && !EditTextUtils.isEditable(dropdown)) {
            // Event type 32768 is TYPE_VIEW_ACCESSIBILITY_FOCUSED. If the state says open but no
            // popup is showing, toggling brings the two back in line.
            final boolean checkDropdownVisibility = $event.getEventType() == 32768 && dropdownOpen && !dropdown.isPopupShowing();
            // Event type 1 is TYPE_VIEW_CLICKED, which toggles the list directly.
            if ($event.getEventType() == 1 || checkDropdownVisibility) {
                toggleDropdown();
                // Setting the flag and the time makes toggleDropdown skip one more toggle that
                // arrives within 300 ms, so a click that also fires a touch does not reopen the
                // list.
                clickedFlag = true;
                lastTouchTime = System.currentTimeMillis();
            }
        }
    }
    
    @Override
    public final void setUpAnimators() {
        // The show animator runs from 0 to 1 and the hide animator from 1 to 0. Both use the same
        // interpolator and update listener type, and only the hide animator gets
        // HideAnimatorListener.
        final ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
        animator.setInterpolator(interpolator);
        animator.setDuration(showDuration);
        animator.addUpdateListener(new DropdownAnimatorUpdateListener(this));
        showAnimator = animator;
        final ValueAnimator animator1 = ValueAnimator.ofFloat(1.0F, 0.0F);
        animator1.setInterpolator(interpolator);
        animator1.setDuration(hideDuration);
        animator1.addUpdateListener(new DropdownAnimatorUpdateListener(this));
        hideAnimator = animator1;
        animator1.addListener(new HideAnimatorListener(this));
        accessibilityManager = (AccessibilityManager) context.getSystemService("accessibility");
    }
    
        @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void clearListeners() {
        // dropdown stays null until setEditText succeeds, so this guard makes clearing safe before
        // then.
        if (dropdown != null) {
            dropdown.setOnTouchListener(null);
            dropdown.setOnDismissListener(null);
        }
    }
    
        public final void setDropdownOpen(final boolean $open) {
        // Nothing happens unless the value actually changes, so repeated calls with the same state
        // do not restart the animation.
        if (dropdownOpen != $open) {
            dropdownOpen = $open;
            showAnimator.cancel();
            hideAnimator.start();
        }
    }
    
        public final void toggleDropdown() {
        if (dropdown == null) {
            return;
        }
        final long time = System.currentTimeMillis();
        final long t = time - lastTouchTime;
        // The difference is negative on the first call, because lastTouchTime starts at
        // Long.MAX_VALUE, or when the clock moves backwards. Either case, or a gap over 300 ms,
        // clears the flag. For example, an event at 1000 and a toggle at 1200 gives 200, so the
        // flag is kept and this toggle is skipped.
        final boolean b = t < 0L || t > 300L;
        if (b) {
            clickedFlag = false;
        }
		// Skip the toggle once if it was already handled within the last 300 ms.
        if (!clickedFlag) {
            setDropdownOpen(!dropdownOpen);
            if (dropdownOpen) {
                // The view takes focus before showDropDown, so the list opens on a focused field.
                dropdown.requestFocus();
                dropdown.showDropDown();
            } else {
                dropdown.dismissDropDown();
            }
        } else {
            // Clearing the flag means only one toggle is skipped per recorded event.
            clickedFlag = false;
        }
    }
}
