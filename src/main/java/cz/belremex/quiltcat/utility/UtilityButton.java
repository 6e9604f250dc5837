/*
 * Gives a view a touch color effect by installing a ColorTouchListener built with the given color.
 */
package cz.belremex.quiltcat.utility;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;

import unnamed.ColorTouchListener;

public abstract class UtilityButton {

    @SuppressLint("ClickableViewAccessibility")
    public static void buttonClickEffect(@NonNull View button, @ColorInt int color) {
        Preconditions.checkNotNull(button);
        // A view holds one touch listener, so this replaces any touch listener already set on the
        // button.
        button.setOnTouchListener(new ColorTouchListener(color));
    }

}
