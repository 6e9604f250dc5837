/*
 * Touch listener that tints an ImageView while it is held down and clears the tint when the touch
 * ends.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.ColorInt;

/**
 * Tints an image button in the given colour while it is pressed. The touch is not consumed, so the
 * button still gets its click.
 */
public final class ColorTouchListener implements View.OnTouchListener {
    @ColorInt
    public final int color;

    public ColorTouchListener(@ColorInt int color) {
        this.color = color;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Views other than ImageView get no tint, but their touch still passes through.
        if (view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // SRC_ATOP tints only the pixels the image draws, so transparent areas stay
                    // clear.
                    imageView.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Cancel is handled along with up, so a touch taken over by a parent does not
                    // leave the tint on.
                    imageView.clearColorFilter();
                    break;
                default:
                    break;
            }
        }
        return false;
    }
}
