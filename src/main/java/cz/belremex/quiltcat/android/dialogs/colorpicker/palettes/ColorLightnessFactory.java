/*
 * Generates a ramp of one hue and saturation by stepping HSV value evenly from 0, which is black,
 * at the first index to 1 at the last.
 */
package cz.belremex.quiltcat.android.dialogs.colorpicker.palettes;

import android.graphics.Color;

public final class ColorLightnessFactory implements ColorFactory {
    public final float[] hsv = new float[3];

    public ColorLightnessFactory(float hue, float saturation) {
        this.hsv[0] = hue;
        this.hsv[1] = saturation;
    }

    public int colorAt(int ind, int colorsCount) {
        if (colorsCount <= 1)
            return Color.WHITE;

        // Four colors give values 0, 1/3, 2/3 and 1.
        this.hsv[2] = (float) ind / (float) (colorsCount - 1);
        return Color.HSVToColor(255, this.hsv);
    }
}
