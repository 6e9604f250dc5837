package cz.belremex.quiltcat.quilt;

import static com.google.common.base.Preconditions.checkArgument;
import static com.google.common.base.Preconditions.checkNotNull;
import static java.lang.annotation.RetentionPolicy.SOURCE;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.IntegerRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import cz.belremex.quiltcat.app.MyPreference;
import org.apache.commons.lang3.math.Fraction;

import java.lang.annotation.Retention;

/**
 * Static helpers that turn millimetre sizes into "cm" or inch text. A unit is either INCH or CM.
 */
@Deprecated
public abstract class Unit {
    public static final String INCH      = "in";
    public static final String CM        = "cm";
    public static final String SYMBOL_CM = " cm";
    @SuppressWarnings("unused")
    public static final String SYMBOL_INCH = '\"' + "";

    @Deprecated
    public static float getFloatByUnit(@NonNull Context context, @StringRes int clen, @StringRes int palce) {
        float zoom =
            Float.parseFloat(context.getString(MyPreference.getInstance(context).getUnit().equals(INCH) ? palce : clen));
        return zoom;
    }

    public static float getFloatByUnit(@NonNull Context context, @NonNull String unit, @StringRes int clen, @StringRes int palce) {
        checkNotNull(unit);
        // Any unit other than INCH or CM throws IllegalArgumentException.
        checkArgument(unit.equals(INCH) || unit.equals(CM));
        float zoom = Float.parseFloat(context.getString(unit.equals(INCH) ? palce : clen));
        return zoom;
    }

    public static int getIntegerByUnit(@NonNull Context context, @NonNull String unit, @IntegerRes int clen, @IntegerRes int palce) {
        checkNotNull(unit);
        checkArgument(unit.equals(INCH) || unit.equals(CM));
        Resources resources = context.getResources();
        int maxPatchSize = resources.getInteger(unit.equals(INCH) ? palce : clen);
        return maxPatchSize;
    }

    /**
     * Jeden palec(inch) je 25,4mm
     *
     * @param value milimetery
     * @return palce
     */
    public static double toInch(double value) {
        // For example, 142.875 mm / 25.4 = 5.625 in.
        return value / 25.40f;
    }

    /**
     * Převede palce v desetinném čísle na zlomek, např: 5.625 je 5 + 5/8 palce
     *
     * @param value v palcích
     * @return na textový zlomek
     */
    @NonNull
    public static String palecOsmina(double value) {
        // osminy
        value /= 0.125;
        // Rounds to the nearest eighth, for example 5.6 → 44.8 eighths → 45 → 5.625.
        value = (int) Math.round(value);
        value *= 0.125;
        Fraction fraction = Fraction.getFraction(value);
        return fraction.toProperString();
    }

    /**
     * Zaokrouhlí na jednu desetinu
     *
     * @param value v mm
     * @return na cm
     */
    public static String toCm(double value) {
        // Rounds to whole millimetres, then divides by 10 to get one decimal place in cm. For
        // example, 123.4 mm → 123 → 12.3.
        double round = ((double) Math.round(value)) / 10;
        if ((long) round == round) {
            // Whole centimetres print without ".0", so 120 mm gives "12".
            return String.format("%d", (long) round);
        }
        // Double.toString always uses a dot, whatever the locale.
        return round + "";
    }

    /**
     * Převede milimetry v double na text v palcích (zlomek)
     *
     * @param value v milimetrech!! nikoliv palcích
     * @return v textu na zlomky
     */
    @NonNull
    public static String toInchAsString(double value) {
        return palecOsmina(toInch(value));
    }

    public static double inchToMilimeters(double inch) {
        // Negative lengths are rejected.
        checkArgument(inch >= 0);
        return inch * 25.4f;
    }

    /**
     * @param unit Typ jednotky (cm nebo palce)
     * @param mm velikos v mm která by se měla zobrazit
     * @return vstup převedený na text s odpovídající jednotkou
     */
    @NonNull
    public static String toString(@NonNull @UnitName String unit, double mm) {
        checkNotNull(unit);
        // Zero and negative sizes are rejected.
        checkArgument(mm > 0);
        String label;
        switch (unit) {
            case CM:
                label = Unit.toCm(mm) + Unit.SYMBOL_CM;
                break;
            case INCH:
                label = Unit.toInchAsString(mm) + Unit.SYMBOL_INCH;
                break;
            default:
                throw new AssertionError("neznama jednotka " + unit);
        }
        return label;
    }

    /**
     * Kept only in source and lists no values, so it marks the expected INCH or CM argument but
     * nothing enforces it.
     */
    @Retention(SOURCE)
    public @interface UnitName {
    }
}
