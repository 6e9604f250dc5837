/*
 * Immutable width and height pair in doubles, built from two numbers or from an Android Size,
 * whose scaling returns a new object.
 */
package cz.belremex.quiltcat.utility_old;

import android.util.Size;

import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;

/**
 * Trida uchovavajici (double) velikost <code>width</code> x <code>height</code>
 */
public class SizeD {
    public final double width;
    public final double height;

    public SizeD(double width, double height) {

        this.width = width;
        this.height = height;
    }

    public SizeD(@NonNull Size size) {
        Preconditions.checkNotNull(size);
        this.width = size.getWidth();
        this.height = size.getHeight();
    }


    public double getHeight() {
        return height;
    }

    public double getWidth() {
        return width;
    }

    /**
     * Rejects only a zero factor; negative factors pass. Example: SizeD(100, 40).scale(0.5) gives
     * SizeD(50.0, 20.0) and leaves the original unchanged.
     */
    public SizeD scale(double scalar) {
        Preconditions.checkArgument(scalar != 0d, "hodnota 0 pro scalar neni dovolena");
        return new SizeD(this.width * scalar, this.height * scalar);
    }

    @NonNull
    @Override
    public String toString() {
        return "SizeD(" + width + "," + height + ")";
    }
}
