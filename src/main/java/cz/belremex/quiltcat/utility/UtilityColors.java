/*
 * Converts between hex color strings, packed color ints and float RGB components.
 */
package cz.belremex.quiltcat.utility;

import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import unnamed.MessageBuilder;

public abstract class UtilityColors {

    @ColorInt
    public static int colorHexToColorInt(@NonNull String hex) {
        // Any parse failure, including an unknown format, is rethrown as IllegalArgumentException
        // naming the input.
        try {
            return Color.parseColor(hex);
        } catch (Exception e) {
            throw new IllegalArgumentException(MessageBuilder.concat("chyba prevodu hex ", hex, " na int"), e);
        }
    }

    @NonNull
    public static String colorIntToColorHex(@ColorInt int color) {
        // Masking drops the alpha byte, so 0x80FF0000 becomes "#FF0000" in uppercase.
        int index = (0x00ffffff & color);
        return String.format("#%06X", index);
    }

    @NonNull
    public static String colorRGBToHex(float r, float g, float b) {
        // Each component from 0 to 1 is multiplied by 255, truncated and written as two lowercase
        // digits: 1, 0.5, 0 gives "#ff7f00".
        return MessageBuilder.newBuilder("#")
                .append(String.format("%02x", (int) (r * 255)))
                .append(String.format("%02x", (int) (g * 255)))
                .append(String.format("%02x", (int) (b * 255)))
                .toString();
    }

}
