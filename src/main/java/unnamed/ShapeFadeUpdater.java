/*
 * On every animation frame, kind 0 sets the target ShapeDrawable's scale to the animator's current
 * value; other kinds throw IllegalStateException.
 */
package unnamed;

import android.animation.ValueAnimator;

import cz.belremex.quiltcat.ui.patterneditor2.view.ShapeDrawable;

/**
 * Kind 0: shrinks the pencil marker away when the drawing ends.
 */
public final class ShapeFadeUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public ShapeFadeUpdater(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            case 0:
                ((ShapeDrawable) target).setScale((Float) animation.getAnimatedValue());
                break;
            default:
                throw new IllegalStateException("ShapeFadeUpdater kind " + kind);
        }
    }
}
