/*
 * Hides a ShapeDrawable when the animator it listens to ends. removeDrawingShape attaches it to
 * the fade-out, so the drawing marker disappears after fading.
 */
package cz.belremex.quiltcat.ui.patterneditor2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import cz.belremex.quiltcat.ui.patterneditor2.view.ShapeDrawable;

final class DrawableHidingAnimatorListener extends AnimatorListenerAdapter {
    private final ShapeDrawable drawable;

    DrawableHidingAnimatorListener(ShapeDrawable drawable) {
        super();
        this.drawable = drawable;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        drawable.setVisible(false);
    }
}
