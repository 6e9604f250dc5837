/*
 * Animator update listener that copies each animated value into the circle's scale. The circle
 * follows whatever float range the animator runs over.
 */
package unnamed;

import android.animation.ValueAnimator;

import cz.belremex.quiltcat.ui.patterneditor2.view.ShapeCircle;

/**
 * Grows a grid point from nothing to its full size.
 */
public final class CircleAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final ShapeCircle circle;

    public CircleAnimationUpdater(ShapeCircle circle) {
        this.circle = circle;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast requires a float animator, for example ofFloat(0f, 1f). Any other value type
        // throws ClassCastException.
        circle.setScale((Float) animation.getAnimatedValue());
    }
}
