/*
 * Animator listener that sets a view to fixed X and Y scale values when the animation ends. The
 * view therefore settles on the exact target values, even when the animation is cancelled, since
 * cancel also ends it.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ScaleEndListener extends AnimatorListenerAdapter {
    public final float targetScaleX;
    public final float targetScaleY;
    public final View view;

    public ScaleEndListener(View view2, float f, float f2) {
        this.view = view2;
        this.targetScaleX = f;
        this.targetScaleY = f2;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.view.setScaleX(this.targetScaleX);
        this.view.setScaleY(this.targetScaleY);
    }
}
