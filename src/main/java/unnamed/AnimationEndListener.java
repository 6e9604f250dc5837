/*
 * Clears the animating flag on the host's controller when an animator finishes, so the controller
 * no longer reports a running animation.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final AnimationHost host;

    public AnimationEndListener(AnimationHost host) {
        this.host = host;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        host.controller.setAnimating(false);
    }
}
