/*
 * Palette whose colors are computed once by a ColorFactory when it is built. Only the resulting
 * array is kept, so the factory is not needed afterwards or in a Parcel. The no-argument
 * constructor exists for CREATOR, which fills an empty instance through readFromParcel.
 */
package cz.belremex.quiltcat.android.dialogs.colorpicker.palettes;

import android.os.Parcel;
import android.os.Parcelable;

public final class FactoryPalette implements PickerPalette {
    public static final Parcelable.Creator<FactoryPalette> CREATOR = new Parcelable.Creator() {
        public FactoryPalette createFromParcel(Parcel in) {
            FactoryPalette pal = new FactoryPalette();
            pal.readFromParcel(in);
            return pal;
        }

        public FactoryPalette[] newArray(int size) {
            return new FactoryPalette[size];
        }
    };
    public int[] colors;
    public String id;
    public String name;
    public int columns;
    public boolean free;

    public FactoryPalette() {
    }

    /**
     * Calls factory.colorAt for each index with the same total count, so the factory sees the
     * whole palette size; a count of 0 gives an empty palette.
     */
    public FactoryPalette(String id, String name, ColorFactory factory, int colorsCount, int columns, boolean free) {
        this.id = id;
        this.name = name;
        this.colors = new int[colorsCount];

        for (int i = 0; i < colorsCount; ++i) {
            this.colors[i] = factory.colorAt(i, colorsCount);
        }

        this.columns = columns;
        this.free = free;
    }

    public FactoryPalette(String id, String name, ColorFactory factory, int colorsCount, boolean free) {
        // Default columns are floor(sqrt(count)): 16 colors give 4 columns, and 20 also give 4.
        this(id, name, factory, colorsCount, (int) Math.floor(Math.sqrt((double) colorsCount)), free);
    }

    public boolean isFree() {
        return free;
    }

    public int numberOfColumns() {
        return this.columns;
    }

    public int numberOfColors() {
        return this.colors.length;
    }

    public int colorAt(int ind) {
        return this.colors[ind];
    }

    public String nameOfColorAt(int index) {
        // Generated palettes carry no color names.
        return null;
    }

    public String name() {
        return this.name;
    }

    public String id() {
        return this.id;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Written in the same order readFromParcel reads, with free sent as a string.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeIntArray(this.colors);
        dest.writeInt(this.columns);
        dest.writeString(Boolean.toString(this.free));
    }

    public void readFromParcel(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.colors = in.createIntArray();
        this.columns = in.readInt();
        this.free = Boolean.parseBoolean(in.readString());
    }
}
