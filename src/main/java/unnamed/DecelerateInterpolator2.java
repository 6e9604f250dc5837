/*
 * Interpolator that maps each input fraction through the constraint layout library's named
 * "decelerate" easing curve, looking the easing up again on every call.
 */
package unnamed;

import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.constraintlayout.core.state.Interpolator;

public final class DecelerateInterpolator2 implements Interpolator {
    @Override
    public final float getInterpolation(float v) {
        return (float) Easing.getInterpolator("decelerate").get(v);
    }
}
