/*
 * Interpolator that maps a fraction through the "linear" easing curve, together with a static
 * helper that builds a BillingResult.
 */
package unnamed;

import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.constraintlayout.core.state.Interpolator;

import com.android.billingclient.api.BillingResult;

public final class LinearInterpolator implements Interpolator {

    public LinearInterpolator() {
    }

    /**
     * Sets the response code and debug message on a fresh builder and builds the result from it.
     */
    public static BillingResult buildBillingResult(int responseCode, String debugMessage) {
        BillingResult result;
        BillingResult.Builder builder = BillingResult.newBuilder();
        BillingResult.Builder builder2 =  builder;
        builder2.setResponseCode(responseCode);
        builder2.setDebugMessage(debugMessage);
        result = builder2.build();
        return result;
    }

    @Override
    public float getInterpolation(float v) {
        // The easing is looked up by name on each call, and its double result is narrowed to
        // float; with linear easing an input of 0.25 returns 0.25.
        float value = (float)Easing.getInterpolator("linear").get(v);
        return value;
    }
}
