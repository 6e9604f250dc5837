/*
 * Maps a DynamicColor to the result of its toneMaxContrast function applied to the captured
 * scheme, so many colors can be resolved against one scheme.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;

import java.util.function.Function;

public final class ToneMaxContrastFunction implements Function {
    public final DynamicScheme scheme;

    public ToneMaxContrastFunction(DynamicScheme dynamicScheme) {
        this.scheme = dynamicScheme;
    }

    @Override
    public final Object apply(Object obj) {
        return ((DynamicColor) obj).toneMaxContrast.apply(this.scheme);
    }
}
