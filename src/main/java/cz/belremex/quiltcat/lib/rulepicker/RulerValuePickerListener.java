/*
 * Callbacks that report a selected integer value, with separate final and intermediate calls.
 */
package cz.belremex.quiltcat.lib.rulepicker;

public interface RulerValuePickerListener {
    void onValueChange(int selectedValue);

    void onIntermediateValueChange(int selectedValue);
}
