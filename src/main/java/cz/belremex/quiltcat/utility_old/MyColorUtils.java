package cz.belremex.quiltcat.utility_old;

import android.graphics.Color;

import androidx.annotation.ColorInt;

import java.util.Random;

public abstract class MyColorUtils {


    /** Vrati nahodnou barvu od světle šedé po tmavě šedou. */
    @ColorInt
    public static int getRandomColorGray() {
        Random rnd = new Random();
        // nextInt(150) returns 0 to 149, so each channel lies between 100 and 249 inclusive.
        int aa = 100 + rnd.nextInt(150);
        return Color.argb(255, aa, aa, aa);
    }


}
