/*
 * Holds a width and height as doubles, built directly or from an Android Size, and produces scaled
 * copies; toString prints them as SizeD(width,height).
 */
package cz.belremex.quiltcat.utility;

import android.util.Size;

import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;

public class SizeD {

    private final static String TAG = "SizeD";

    private double height;
    private double width;

    public SizeD(double width, double height) {
        this.width = width;
        this.height = height;
    }

    public SizeD(@NonNull Size size) {
        Preconditions.checkNotNull(size);
        width = size.getWidth();;
        height = size.getHeight();
    }

    public double getHeight() {
        return height;
    }

    public double getWidth() {
        return width;
    }

    /**
     * Returns a new instance and leaves this one unchanged. Zero is rejected with
     * IllegalArgumentException, but negative values pass: (4,2) scaled by 0.5 gives (2,1).
     */
    public SizeD scale(double scalar) {
        Preconditions.checkArgument(scalar != 0, "hodnota 0 pro scalar neni dovolena");
        return new SizeD(width * scalar, height * scalar);
    }

    @NonNull
    @Override
    public String toString() {
        return TAG + "(" + width  +"," + height + ")";
    }



}
