/*
 * Produces a random opaque gray whose three equal channels fall between 100 and 249, since
 * nextInt(150) yields 0 to 149.
 */
package cz.belremex.quiltcat.utility;

import android.graphics.Color;

import androidx.annotation.ColorInt;

import java.util.Random;

public abstract class MyColorUtils
{
    /**
     * Vraci nahodnou svetlejsi GRAY barvu
     */
    @ColorInt
    public static int getRandomColorGray()
    {
        Random rnd = new Random();
        int gray = rnd.nextInt(150) + 100;
        return Color.argb(255, gray, gray, gray);
    }
}
