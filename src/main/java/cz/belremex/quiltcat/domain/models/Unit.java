/*
 * Holds the user's length unit, read once from MyPreference when the object is built, and offers
 * rounding, cm-to-inch conversion, fraction parsing and formatting helpers. Lengths come in as
 * centimetres. Inch values are rounded to a step (an eighth by default) and shown as proper
 * fractions through commons-lang Fraction. Because the unit field is final, a later change in the
 * preference is not seen by an existing instance.
 */
package cz.belremex.quiltcat.domain.models;

import android.content.Context;

import androidx.annotation.NonNull;

import cz.belremex.quiltcat.app.MyPreference;
import org.apache.commons.lang3.math.Fraction;

import javax.inject.Inject;

import org.jetbrains.annotations.Contract;

/**
 * všechny hodnoty ukládány v centimetrech jako double
 */
public class Unit {

    public static final String INCH = "inch";
    public static final String CM = "cm";
    public final String unit;

    /**
     * Rounds to the nearest multiple of epsilon: 2.3 with epsilon 1/8 gives x = 8, round(18.4) =
     * 18, and 18 / 8 = 2.25.
     */
    public double roundFraction(double value, double epsilon) {
        double x = 1 / epsilon;
        return Math.round(value * x) / x;
    }

    /**
     * Divides centimetres by 2.54, then rounds to an epsilon step: 10 cm is 3.937 in, times 8 is
     * 31.496, which rounds to 31, and 31 / 8 = 3.875.
     */
    public double toInches(double value, double epsilon) {
        double x = 1 / epsilon;
        return Math.round((value / 2.54) * x) / x;
    }

    public double roundFraction(double value) {
        return roundFraction(value, 1 / 8.0);
    }

    /**
     * Float variant; Math.round(float) yields an int, which is divided by the float step.
     */
    public float toInches(float value, float epsilon) {
        float x = 1 / epsilon;
        return Math.round((value / 2.54f) * x) / x;
    }

    public double toInches(double value) {
        return toInches(value, 1 / 8.0);
    }

    /**
     * Text without a slash is parsed as a plain number ("2" gives 2.0); otherwise only the first
     * two parts are used ("3/4" gives 0.75). Non-numeric parts throw NumberFormatException.
     */
    public static double parseFraction(@NonNull String value) {

        String[] q = value.split("/");
        if (q.length == 1) {
            return Double.parseDouble(q[0]);
        } else {
            double a = Double.parseDouble(q[0]);
            double b = Double.parseDouble(q[1]);
            return a / b;
        }
    }

    @NonNull
    @Contract("_ -> new")
    public static Unit from(@NonNull Context context) {
        return new Unit(new MyPreference(context));
    }

    @Inject
    public Unit(@NonNull MyPreference myPreference) {
        this.unit = myPreference.getUnit();
    }

    /**
     * Fraction approximates the double and prints it as whole part plus remainder, so 3.875
     * becomes "3 7/8".
     */
    public String decimalToFraction(double value) {
        Fraction fraction = Fraction.getFraction(value);
        return fraction.toProperString();
    }

    /**
     * Any unit string other than "cm" takes the inch branch. The cm branch uses the default
     * locale, so the decimal separator can differ. Example: 10 in inch mode gives "3 7/8 inch".
     */
    @NonNull
    public String format(Double value, @NonNull String unit) {
        if (value == null) {
            return "";
        }
        if (unit.equals("cm")) {
            return String.format("%.1f cm", value);
        } else {
            return decimalToFraction(toInches(value)) + " inch";
        }
    }

    /**
     * A space separates the whole number from the fraction: "1 3/4" gives 1 + 0.75 = 1.75. Without
     * a space the whole text goes to parseFraction, and parts after the second are ignored.
     */
    public double fractionToDecimal(@NonNull String value) {
        String[] s = value.split(" ");
        if (s.length == 1) {
            return parseFraction(s[0]);
        }
        double a = Double.parseDouble(s[0]);
        double b = parseFraction(s[1]);
        return a + b;
    }

    public String getUnit() {
        return unit;
    }

    public boolean isCm() {
        return this.unit.equals("cm");
    }

    public boolean isInch() {
        return this.unit.equals("in");
    }

    public boolean unitIsCentimeter() {
        return unit.equals(CM);
    }

    public boolean unitIsInch() {
        return unit.equals(MyPreference.UNIT_INCH);
    }
}
