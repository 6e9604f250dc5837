/*
 * Splits the indices into equal consecutive blocks, one per wrapped factory.
 */
package cz.belremex.quiltcat.android.dialogs.colorpicker.palettes;

public final class CombinedColorFactory implements ColorFactory {
    public final ColorFactory[] factories;

    public CombinedColorFactory(ColorFactory... factories) {
        this.factories = factories;
    }

    public int colorAt(int ind, int colorsCount) {
        int factoryCount = this.factories.length;
        // Three factories over 9 colors: index 4 goes to factory 1 as index 1 of 3. A count below
        // the factory count divides by zero.
        return this.factories[ind * factoryCount / colorsCount].colorAt(ind % (colorsCount / factoryCount), colorsCount / factoryCount);
    }
}
