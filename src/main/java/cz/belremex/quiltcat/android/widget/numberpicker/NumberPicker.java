/*
 * Sets the range of 1 to 100 right after the platform constructor. Any range set there is
 * replaced, and callers can still change it later with setMinValue and setMaxValue.
 */
package cz.belremex.quiltcat.android.widget.numberpicker;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The platform number picker with the range the app's dialogs count in: 1 to 100.
 */
public class NumberPicker extends android.widget.NumberPicker {

    public static final int DEFAULT_MIN_VALUE = 1;
    public static final int DEFAULT_MAX_VALUE = 100;

    public NumberPicker(@NonNull Context context) {
        this(context, null);
    }

    public NumberPicker(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Runs after super, so these values override whatever the constructor set up.
        setMinValue(DEFAULT_MIN_VALUE);
        setMaxValue(DEFAULT_MAX_VALUE);
    }
}
