/*
 * Spreads hues evenly around the color wheel at a fixed saturation and value.
 */
package cz.belremex.quiltcat.android.dialogs.colorpicker.palettes;

import android.graphics.Color;

public final class RainbowColorFactory implements ColorFactory {
    public final float[] hsv = new float[3];

    public RainbowColorFactory(float saturation, float lightness) {
        this.hsv[1] = saturation;
        this.hsv[2] = lightness;
    }

    public int colorAt(int ind, int colorsCount) {
        // Five colors divide 360 by 6, giving hues 0, 60, 120, 180 and 240.
        this.hsv[0] = (float) ind * 360.0F / (float) (colorsCount + 1);
        return Color.HSVToColor(255, this.hsv);
    }
}
