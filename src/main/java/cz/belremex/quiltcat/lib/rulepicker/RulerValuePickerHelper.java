/*
 * Holds a unit name and a value and applies a matching preset to a RulerValuePicker: tick
 * frequencies, range, unit label, scale and selected value. unit() must be called before set(),
 * because a null name fails on equals and any name other than "in" or "cm" throws
 * IllegalArgumentException.
 */
package cz.belremex.quiltcat.lib.rulepicker;

import androidx.annotation.NonNull;

import cz.belremex.quiltcat.quilt.Unit;

public class RulerValuePickerHelper {
    public String unitName;
    public float rulerValue;

    public RulerValuePickerHelper() {

    }

    public void set(@NonNull RulerValuePicker picker) {
        if (unitName.equals("in")) {
            picker.setIndicatorFrequence(4, 2);
            picker.setMinMaxValue(2, 80);
            picker.setUnit("\"");
            picker.setUnitScale(1);
            picker.selectValue((int) Math.round(Unit.toInch(rulerValue)));
        } else if (unitName.equals("cm")) {
            picker.setIndicatorFrequence(10, 5);
            picker.setMinMaxValue(5, 100);
            picker.setUnit(" cm");
            picker.setUnitScale(1);
            // The value is divided by ten and rounded, so 253 selects 25.
            picker.selectValue(Math.round(rulerValue / 10f));
        } else throw new IllegalArgumentException("jednotka");
    }

    public RulerValuePickerHelper unit(@NonNull String unit) {
        unitName = unit;
        return this;
    }

    public RulerValuePickerHelper value(@NonNull float value) {
        rulerValue = value;
        return this;
    }
}
