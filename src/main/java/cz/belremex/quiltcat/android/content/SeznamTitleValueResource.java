package cz.belremex.quiltcat.android.content;

import android.content.Context;
import android.util.Log;

import androidx.annotation.ArrayRes;
import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import cz.belremex.quiltcat.android.widget.numberpicker.NumberPicker;
import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;

public class SeznamTitleValueResource {

    public final String[] titles;
    public final String[] values;

    public SeznamTitleValueResource(@NonNull Context context, @ArrayRes int titles, @ArrayRes int values) {
        this.titles = context.getResources().getStringArray(titles);
        this.values = context.getResources().getStringArray(values);
    }

    /**
     * Zjistí pozici hodnoty v poli hodnot, číslovanou od 1.
     *
     * @param value hodnota k nalezení
     * @return pozice hodnoty (od 1), 0 pokud nebylo nalezeno
     */
    @CheckResult
    public int getIndexOf(final float value) {
        for (int i = 0; i < values.length; i++) {
            // Float.equals compares bit patterns, so 0.0 and -0.0 differ while NaN matches NaN. An
            // unparsable entry throws NumberFormatException.
            if (Float.valueOf(values[i]).equals(value)) {
                // Positions are 1-based to match the picker range set in setNumberPicker: values
                // {"0.5","1"} and value 1 give 2.
                return i + 1;
            }
        }
        Log.e("SeznamTitleValueResource", "Nepodarilo se najit hodnotu " + value + " v seznamu, vracim prvni");
        return 0;
    }

    /**
     * Vrátí hodnotu na dané pozici pole hodnot jako float.
     *
     * @param position pozice v poli
     * @return hodnota jako float
     */
    @CheckResult
    public float getValueFloat(final int position) {
        // Takes a 0-based array index, unlike the 1-based result of getIndexOf.
        return Float.parseFloat(values[position]);
    }

    /**
     * Nastaví numberpickeru rozsah a zobrazované titulky
     *
     * @param numberPicker      {@link NumberPicker} widget
     */
    public void setNumberPicker(@NonNull final NumberPicker numberPicker) {
        // Failures are only reported, not rethrown, so the picker may be left partly configured.
        try {
            numberPicker.setMinValue(1);
            numberPicker.setMaxValue(values.length);
            numberPicker.setDisplayedValues(titles);
        } catch (Exception e) {
            QxFirebaseCrashlytics
                    .recordException(e);
        }
    }


}
