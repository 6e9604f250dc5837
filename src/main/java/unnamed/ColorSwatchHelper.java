/*
 * Static helper for Android P and later. It sets a view's ambient and spot shadow colours to the
 * view's solid background colour.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;

import androidx.annotation.RequiresApi;

/**
 * Gives a colour swatch a shadow of its own colour.
 */
public final class ColorSwatchHelper {

    private ColorSwatchHelper() {
    }

    @RequiresApi(Build.VERSION_CODES.P)
    public static void applyApi28Style(View view) {
        // Views with any other kind of background, or with none, are left unchanged.
        if (view.getBackground() instanceof ColorDrawable) {
            int color = ((ColorDrawable) view.getBackground()).getColor();
            view.setOutlineAmbientShadowColor(color);
            view.setOutlineSpotShadowColor(color);
        }
    }
}
