/*
 * Reads the display metrics from the given context's resources once, in the constructor, and
 * answers every screen size query from that stored snapshot, either in raw pixels or divided by
 * the density factor.
 */
package cz.belremex.quiltcat.utility;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;

public class ScreenUtility {

    public final DisplayMetrics displayMetrics;

    public ScreenUtility(@NonNull Context applicationContext) {
        Preconditions.checkNotNull(applicationContext);
        displayMetrics = applicationContext.getResources().getDisplayMetrics();
    }


    public float getDensity() {
        return displayMetrics.density;
    }

    /**
     * Divides pixels by density, so 1920 pixels at density 3.0 give 640.0.
     */
    public float getScreenHeightInDpi() {
        return displayMetrics.heightPixels / displayMetrics.density;
    }

    public int getScreenHeightInPx() {
        return displayMetrics.heightPixels;
    }

    public float getScreenWidthInDpi() {
        return displayMetrics.widthPixels / displayMetrics.density;
    }

    public int getScreenWidthInPx() {
        return displayMetrics.widthPixels;
    }

}
