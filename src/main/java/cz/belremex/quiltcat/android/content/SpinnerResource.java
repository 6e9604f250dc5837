/*
 * Holds a title array, a value array and a default-value string resource for each unit string,
 * gathered through Builder and Set and copied into three maps keyed by unit. The unit field picks
 * which arrays the lookups read; it comes from Builder.unit or later from unit(String), and most
 * lookups throw IllegalArgumentException while it is null or empty. A position is a 0-based index
 * shared by a unit's title and value arrays, so title j labels value j. Depending on the method,
 * value strings are either parsed as floats or matched as exact text.
 */
package cz.belremex.quiltcat.android.content;

import static com.google.common.base.Preconditions.checkArgument;
import static com.google.common.base.Preconditions.checkNotNull;

import android.content.Context;

import androidx.annotation.ArrayRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.google.common.base.Strings;

import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import timber.log.Timber;

@Deprecated
public class SpinnerResource {
    public final HashMap<String, Integer> titleArrays = new HashMap<>();
    public final HashMap<String, Integer> valueArrays = new HashMap<>();
    public final HashMap<String, Integer> defaultTextIds = new HashMap<>();
    public String unit;

    /**
     * Each Set is stored under its unit, and a later Set with the same unit replaces the earlier
     * one in all three maps. A null Set.unit throws NullPointerException. If the builder has no
     * unit, the field stays null until unit(String) is called.
     */
    public SpinnerResource(@NonNull Builder builder) {
        checkNotNull(builder);
        for (Set set : builder.sets) {
            checkNotNull(set.unit);
            checkNotNull(set.titleArrayId);
            checkNotNull(set.valueArrayId);
            checkNotNull(set.defaultTextId);
            titleArrays.put(set.unit, set.titleArrayId);
            valueArrays.put(set.unit, set.valueArrayId);
            defaultTextIds.put(set.unit, set.defaultTextId);
        }
        if (builder.unit != null) {
            unit = builder.unit;
        }
    }

    /**
     * Vrátí výchozí hodnotu pro aktuální jednotku.
     *
     * @param context       itemu
     */
    public float getDefault(@NonNull final Context context) {
        checkArgument(!Strings.isNullOrEmpty(unit));
        // The default string must parse as a float. For a unit with no registered Set the map
        // returns null, and unboxing it for getString throws NullPointerException.
        return Float.parseFloat(context.getString(defaultTextIds.get(unit)));
    }

    public int getDefaultPosition(Context context) {
        checkArgument(!Strings.isNullOrEmpty(unit));
        String textEntr = context.getString(defaultTextIds.get(unit));
        int valueId = valueArrays.get(unit);
        String[] arr = context.getResources().getStringArray(valueId);
        for (int i = 0; i < arr.length; i++) {
            // Matching is by exact text, so a default written "2.50" would not find a value entry
            // "2.5"; -1 means no match.
            if (arr[i].equals(textEntr)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Vrátí titulek výchozí hodnoty pro aktuální jednotku.
     *
     * @param context itemu
     */
    public String getDefaultText(Context context) {
        // The default must appear in the value array, because the position from getDefaultPosition
        // goes straight into getText's array index.
        return getText(context, getDefaultPosition(context));
    }

    /**
     * Reads the arrays of the given unit rather than the current one. Each entry is parsed and
     * compared numerically, so "2.5" matches 2.5f. Returns -1 when no entry matches.
     */
    public int getPosition(Context context, String unit, float value) {
        checkArgument(!Strings.isNullOrEmpty(unit));
        int valueId = valueArrays.get(unit);
        String[] arr = context.getResources().getStringArray(valueId);
        for (int i = 0; i < arr.length; i++) {
            if (Float.valueOf(arr[i]) == value) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Vrátí titulek na dané pozici pole pro aktuální jednotku.
     *
     * @param layoutPosition pozice v poli
     * @param context        itemu
     */
    public String getText(@NonNull final Context context, final int layoutPosition) {
        checkArgument(!Strings.isNullOrEmpty(unit));
        Integer textId = titleArrays.get(unit);
        checkNotNull(textId);
        return context.getResources().getStringArray(textId)[layoutPosition];
    }

    /**
     * Získá text z absolutní hodnoty.
     *
     * @param context context
     * @param value   absolutní hodnota
     * @return text k hodnotě, null pokud nebyla nalezena
     */
    @Nullable
    public String getTextByValue(@NonNull final Context context, final float value) {
        // Rounds to one decimal before matching. For example, 2.54 gives round(25.4)=25, so 2.5,
        // while 2.96 gives round(29.6)=30, so 3.0, which formats as "3".
        float variant5 = Math.round(value * 10) / 10f;
        checkArgument(!Strings.isNullOrEmpty(unit));
        try {
            Timber.d("getTextByValue: %s", variant5);
            Integer valuesId = valueArrays.get(unit);
            Integer titlesId = titleArrays.get(unit);
            String[] valuesArray = context.getResources().getStringArray(valuesId);
            String[] textArray = context.getResources().getStringArray(titlesId);
            DecimalFormat df = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.US));
            // Whole numbers print without a separator. 3.0 becomes "3" and 2.5 becomes "2.5" using
            // a dot separator. Array entries must match that text exactly.
            df.setDecimalSeparatorAlwaysShown(variant5 % 1 != 0);
            String formatted = df.format(variant5);
            for (int j = 0; j < valuesArray.length; j++) {
                if (valuesArray[j].equals(formatted)) {
                    Timber.d("getTextByValue: %s", textArray[j]);
                    return textArray[j];
                }
            }
            Timber.e("Nenalezena hodnota %s v %s", variant5, unit);
            return null;
        } catch (Exception e) {
            QxFirebaseCrashlytics
                    .recordException(e);
            return null;
        }
    }

    /**
     * Gets float value at the given position for the current unit
     *
     * @param context       {@link Context}
     * @param layoutPosition position
     * @return value of position
     */
    public float getValue(@NonNull final Context context, final int layoutPosition) {
        checkArgument(!Strings.isNullOrEmpty(unit));
        Integer valuesId = valueArrays.get(unit);
        checkNotNull(valuesId);
        // An out-of-range position throws ArrayIndexOutOfBoundsException, and a non-numeric entry
        // throws NumberFormatException.
        return Float.parseFloat(context.getResources().getStringArray(valuesId)[layoutPosition]);
    }

    /**
     * Switches which unit's arrays later lookups use; the value is not checked against the
     * registered sets.
     */
    public void unit(String unit) {
        this.unit = unit;
    }

    /**
     * Collects Sets in the order added; build() hands them to the constructor, where the later Set
     * for a duplicate unit wins.
     */
    public static final class Builder {
        public final ArrayList<Set> sets = new ArrayList<>();
        public String unit;

        public SpinnerResource build() {
            return new SpinnerResource(this);
        }

        public Builder set(@NonNull Set set) {
            sets.add(set);
            return this;
        }

        public Builder unit(String unit) {
            this.unit = unit;
            return this;
        }
    }


    /**
     * One unit's resources, filled through chained setters that each return this; the constructor
     * requires unit to be set.
     */
    public static final class Set {
        @ArrayRes
        public int titleArrayId;
        @ArrayRes
        public int valueArrayId;
        @StringRes
        public int defaultTextId;
        public String unit;

        public Set defaultValue(@StringRes int text) {
            this.defaultTextId = text;
            return this;
        }

        public Set titles(@ArrayRes int title) {
            this.titleArrayId = title;
            return this;
        }

        public Set unit(@NonNull String unit) {
            this.unit = unit;
            return this;
        }

        public Set values(@ArrayRes int value) {
            this.valueArrayId = value;
            return this;
        }
    }
}
