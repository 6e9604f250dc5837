package cz.belremex.quiltcat.utility;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

@Deprecated
public class UtilityScreen {

    public final DisplayMetrics displayMetrics;

    /**
     * Reads the display metrics once, so later configuration changes are not reflected.
     */
    public UtilityScreen(@NonNull Context context) {
        displayMetrics = context.getResources().getDisplayMetrics();
    }

    public float getDensity() {
        return displayMetrics.density;
    }

    // vraci na kolik dpi se skutecne vyska obrazovky rovna
    public float getScreenHeightInDpi() {
        // Pixels divided by density, e.g. 1920 px at density 3.0 gives 640.
        return displayMetrics.heightPixels / displayMetrics.density;
    }

    // vraci na kolik dpi se skutecne sirka obrazovky rovna
    public float getScreenWidthInDpi() {
        return displayMetrics.widthPixels / displayMetrics.density;
    }

}
