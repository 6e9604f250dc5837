/*
 * Formats each number picker value through a printf-style pattern in the default locale, so
 * pattern "%02d" turns 5 into "05".
 */
package cz.belremex.quiltcat.android.widget.numberpicker;

import java.util.Locale;

public final class PatternNumberFormatter implements NumberPicker.Formatter {

    public final String pattern;

    public PatternNumberFormatter(String pattern) {
        this.pattern = pattern;
    }

    @Override
    public final String format(int value) {
        return String.format(Locale.getDefault(), pattern, value);
    }
}
