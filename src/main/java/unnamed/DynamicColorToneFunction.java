/*
 * Function that maps a DynamicColor to its tone under the stored scheme, boxed as a Double; every
 * color applied uses that same scheme.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;

import java.util.function.Function;

public final class DynamicColorToneFunction implements Function {
    public final DynamicScheme scheme;

    public DynamicColorToneFunction(DynamicScheme dynamicScheme) {
        this.scheme = dynamicScheme;
    }

    @Override
    public final Object apply(Object obj) {
        return Double.valueOf(((DynamicColor) obj).getTone(this.scheme));
    }
}
