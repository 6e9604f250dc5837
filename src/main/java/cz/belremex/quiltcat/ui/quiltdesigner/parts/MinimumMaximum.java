package cz.belremex.quiltcat.ui.quiltdesigner.parts;

import com.google.common.base.Preconditions;

public class MinimumMaximum {
    public final int minimum;

    public final int maximum;

    /**
     * minimum may equal maximum, which gives a single-value range.
     */
    public MinimumMaximum(int minimum, int maximum) {
        Preconditions.checkArgument(minimum <= maximum);
        this.minimum = minimum;
        this.maximum = maximum;
    }

    /**
     * For ranges worked out in decimals (the border and sash width dialogs); whole units are kept.
     */
    public MinimumMaximum(double minimum, double maximum) {
        this((int) minimum, (int) maximum);
    }

    public int getMaximum() {
        return maximum;
    }

    public int getMinimum() {
        return minimum;
    }
}
