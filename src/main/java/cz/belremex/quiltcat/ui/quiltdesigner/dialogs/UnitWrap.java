/*
 * Reads the user's measuring unit from the app preferences and fixes the step of width inputs at
 * one of that unit.
 */
package cz.belremex.quiltcat.ui.quiltdesigner.dialogs;

import androidx.annotation.NonNull;

import cz.belremex.quiltcat.app.MyApp;
import cz.belremex.quiltcat.app.MyPreference;

/**
 * The unit the width dialogs work in: the quilt keeps its sizes in the user's unit, so one step of
 * a width is one of that unit.
 */
public final class UnitWrap {
    /**
     * One step of a width in the dialogs, worth 1 of the unit getUnit returns.
     */
    public static final float MILLIMETER = 1f;

    /**
     * @return the user's unit, "cm" or "in"
     */
    @NonNull
    public static String getUnit() {
        // Goes through the application instance, so callers need not pass a Context.
        return MyPreference.getInstance(MyApp.getInstance()).getUnit();
    }
}
