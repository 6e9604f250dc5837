/*
 * Shared palette generators: each constant is one instance that every caller reuses, and colorAt
 * returns the colour for position ind in a palette of colorsCount colours.
 */
package cz.belremex.quiltcat.android.dialogs.colorpicker.palettes;

/**
 * Computes the colour at a position of a generated palette of colorsCount colours.
 */
public interface ColorFactory {

    ColorFactory RED = new ColorShadeFactory(0f);
    ColorFactory ORANGE = new ColorShadeFactory(30f);
    ColorFactory YELLOW = new ColorShadeFactory(60f);
    ColorFactory GREEN = new ColorShadeFactory(120f);
    ColorFactory CYAN = new ColorShadeFactory(180f);
    ColorFactory BLUE = new ColorShadeFactory(240f);
    ColorFactory PINK = new ColorShadeFactory(330f);
    /**
     * From black to white.
     */
    ColorFactory GREY = new ColorLightnessFactory(0f, 0f);

    /**
     * The same factory serves palettes of any length, because the count is passed on every call.
     */
    int colorAt(int ind, int colorsCount);
}
