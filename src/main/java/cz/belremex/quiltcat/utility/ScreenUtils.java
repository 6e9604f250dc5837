/*
 * Reads the width and height in pixels from the display metrics of the given context's resources,
 * so the values follow that context's configuration.
 */
package cz.belremex.quiltcat.utility;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Screen size in pixels of the given context.
 */
public class ScreenUtils {

    public static int getScreenWidth(@NonNull Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(@NonNull Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
