/*
 * Contract for a picker palette: id, name, free flag, column count, and colors by index with
 * optional names; Parcelable.
 */
package cz.belremex.quiltcat.android.dialogs.colorpicker.palettes;

import android.os.Parcelable;

@Deprecated
public interface PickerPalette extends Parcelable {
    String id();

    boolean isFree();

    String name();

    int numberOfColors();

    int numberOfColumns();

    int colorAt(int index);

    String nameOfColorAt(int index);
}
