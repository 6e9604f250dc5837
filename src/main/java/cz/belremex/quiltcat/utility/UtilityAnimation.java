/*
 * Builds fade-in alpha animations and starts an animation on a view, returning the view so calls
 * can be chained.
 */
package cz.belremex.quiltcat.utility;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

public abstract class UtilityAnimation {

    // vraci vytvoreny objekt animace
    public static Animation getFadeInAnimation(int startOffset, int duration) {
        // Alpha runs from fully transparent (0) to opaque (1), and the decelerate interpolator
        // makes the fade fast at first and slow at the end. Offset and duration are in
        // milliseconds.
        Animation animation = new AlphaAnimation(0, 1);
        animation.setStartOffset(startOffset);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setDuration(duration);
        return animation;
    }

    // vrati view pro sance na kterou je navesena dana animace
    public static View setAnimationToView(View view, Animation a) {
        view.startAnimation(a);
        return view;
    }

}
