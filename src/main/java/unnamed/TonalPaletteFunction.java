/*
 * Ignores the DynamicScheme it is given and returns a new TonalPalette built by fromInt from the
 * ARGB color stored at construction, on every call.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.TonalPalette;

import java.util.function.Function;

public final class TonalPaletteFunction implements Function<DynamicScheme, TonalPalette> {
    public final int argb;

    public TonalPaletteFunction(int argb) {
        this.argb = argb;
    }

    @Override
    public TonalPalette apply(DynamicScheme input) {
        return TonalPalette.fromInt(argb);
    }
}
