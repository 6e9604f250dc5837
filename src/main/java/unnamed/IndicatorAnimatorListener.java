/*
 * An animator end listener that first calls the static a.a on the held a object. It then passes
 * that object to onAnimationEnd of each callback in its f list, skipping them when f is null or g
 * is true.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.google.android.material.progressindicator.a;

import java.util.ArrayList;

public final class IndicatorAnimatorListener extends AnimatorListenerAdapter {
    public final a indicator;

    public IndicatorAnimatorListener(a indicator) {
        this.indicator = indicator;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        a indicator = this.indicator;
        a.a(indicator);
        // When f was never set, or g is true, the end is not forwarded to any callback.
        if (indicator.f != null && !indicator.g) {
            for (Animatable2Compat.AnimationCallback andReverse : (ArrayList<Animatable2Compat.AnimationCallback>) indicator.f) {
                andReverse.onAnimationEnd(indicator);
            }
        }
    }
}
