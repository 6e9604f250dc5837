/*
 * Converts between colour hex strings and packed ARGB ints, logging bad hex input to Crashlytics
 * before raising QuiltcatException.
 */
package cz.belremex.quiltcat.utility;

import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import cz.belremex.quiltcat.core.exceptions.QuiltcatException;
import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;

public class ColorUtility {
    /**
     * A choice of "no colour": 0, which no fabric id or fabric primary colour takes.
     */
    public static final int noColorId = 0;

// == static methods =============================================================================

    @ColorInt
    public static int colorHexToColorInt(@NonNull String colorHex) throws QuiltcatException {
        // parseColor takes #RRGGBB, #AARRGGBB or a known colour name; anything else throws
        // IllegalArgumentException.
        try {
            return Color.parseColor(colorHex);
        } catch (IllegalArgumentException e) {
            QxFirebaseCrashlytics.recordException(e, "Invalid color hex: " + colorHex);
            throw new QuiltcatException("Invalid color hex: " + colorHex);
        }
    }

    @NonNull
    public static String colorIntToColorHex(@ColorInt int colorInt) {
        // Alpha is masked off, so 0x80336699 and 0xFF336699 both give "#336699", always six
        // uppercase digits.
        return String.format("#%06X", 0xFFFFFF & colorInt);
    }

    @NonNull
    public static String colorRGBToHex(float red, float green, float blue) {
        // Channels are expected in 0..1 and truncated after scaling, so 0.5 gives 127, "7f";
        // digits are lowercase, unlike colorIntToColorHex.
        return String.format("#%02x%02x%02x", (int) (red * 255), (int) (green * 255), (int) (blue * 255));
    }
}
