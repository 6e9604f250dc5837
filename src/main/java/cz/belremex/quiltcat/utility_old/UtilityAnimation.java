/*
 * Builds a decelerating fade-in animation and starts a given animation on a view.
 */
package cz.belremex.quiltcat.utility_old;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

public abstract class UtilityAnimation {


    /**
     * Alpha runs from 0 (transparent) to 1 (opaque); both arguments are milliseconds.
     */
    public static Animation getFadeInAnimation(int delayAtStart, int duration) {
        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setStartOffset(delayAtStart);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setDuration(duration);
        return animation;
    }

    /**
     * Returns the same view so calls can be chained.
     */
    public static View setAnimationToView(View view, Animation animation) {
        view.startAnimation(animation);
        return view;
    }

}
