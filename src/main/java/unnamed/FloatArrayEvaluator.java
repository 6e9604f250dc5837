/*
 * Interpolates two float arrays element by element for an animator. It writes into mArray when
 * that is set, so one array is reused across frames, and otherwise into a new array.
 */
package unnamed;

import android.animation.TypeEvaluator;

public final class FloatArrayEvaluator implements TypeEvaluator<float[]> {
    public float[] mArray;

    @Override
    public final float[] evaluate(float f, float[] fArr, float[] fArr2) {
        float[] fArr3 = this.mArray;
        if (fArr3 == null) {
            fArr3 = new float[fArr.length];
        }
        // The loop length comes from the output array, so both inputs must be at least that long.
        for (int i = 0; i < fArr3.length; i++) {
            float f2 = fArr[i];
            fArr3[i] = InterpolationUtils.interpolate(fArr2[i], f2, f, f2);
        }
        return fArr3;
    }
}
