package cz.belremex.quiltcat.android.dialogs.colorpicker.palettes;

import android.graphics.Color;

public final class ColorShadeFactory implements ColorFactory {
    public final float[] hsv = new float[3];

    public ColorShadeFactory(float hue) {
        this.hsv[0] = hue;
    }

    // first half goes from dark to full color, second half from full color towards white
    public int colorAt(int ind, int colorsCount) {
        // Counting from 1 over count+1 keeps both ends off pure black and pure white. 4 colors
        // give value 0.4 and 0.8, then saturation 0.8 and 0.4.
        ++ind;
        ++colorsCount;
        int half_count = colorsCount / 2;
        if (ind <= half_count) {
            this.hsv[1] = 1.0F;
            this.hsv[2] = (float) ind * 2.0F / (float) colorsCount;
        } else {
            this.hsv[1] = 2.0F - (float) ind * 2.0F / (float) colorsCount;
            this.hsv[2] = 1.0F;
        }

        return Color.HSVToColor(255, this.hsv);
    }
}
