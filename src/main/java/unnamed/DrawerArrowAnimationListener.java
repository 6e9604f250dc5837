/*
 * Drives a drawer arrow drawable from a running animator. On each update, the animator's current
 * animated fraction becomes the drawable's progress, so the icon morphs in step with the
 * animation.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

public final class DrawerArrowAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final DrawerArrowDrawable drawable;

    public DrawerArrowAnimationListener(DrawerArrowDrawable drawerArrowDrawable) {
        this.drawable = drawerArrowDrawable;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float animatedFraction = valueAnimator.getAnimatedFraction();
        this.drawable.setProgress(animatedFraction);
    }
}
