/*
 * Builds the palette list for the color picker and defines ArrayPalette, a palette backed by a
 * fixed color array loaded from resources. getPalettes first appends five resource palettes.
 * Through addFactoryPalettes it then appends eight generated color families in four sizes each, 37
 * entries in a fixed order. The all flag decides which palettes are free: when it is set, every
 * entry is free; otherwise only those whose id appears in the remote config list are. ArrayPalette
 * keeps its data in final fields and survives a Parcel round trip because writeToParcel and its
 * CREATOR use the same field order.
 */
package cz.belremex.quiltcat.android.dialogs.colorpicker;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.android.dialogs.colorpicker.palettes.ColorFactory;
import cz.belremex.quiltcat.android.dialogs.colorpicker.palettes.FactoryPalette;
import cz.belremex.quiltcat.android.dialogs.colorpicker.palettes.PickerPalette;
import cz.belremex.quiltcat.ext.firebase.remoteconfig.QxFirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.List;

public class QuiltcatPalettes {
    /**
     * Id of the first resource palette, and the string matched against the remote config list to
     * decide whether that palette is free.
     */
    public static final String BASE = "base";

    /**
     * Appends one palette per entry of sizes, in that order, and suffixes the size to both id and
     * name: id red, name Red and sizes {4, 9} give red4 "Red 4" and red9 "Red 9". A palette is
     * free if standard is set or freeIds holds the suffixed id, so freeIds must list ids like red4
     * rather than red.
     */
    public static void addFactoryPalettes(ArrayList<PickerPalette> palettes, int[] sizes, ColorFactory factory, String id, String name, boolean standard, List<String> freeIds) {
        for (int size : sizes) {
            String realId = id + size;
            String realName = name + " " + size;
            palettes.add(new FactoryPalette(realId, realName, factory, size, standard || freeIds.contains(realId)));
        }
    }

    /**
     * Returns a new list on every call; a null context fails at once with NullPointerException
     * from Preconditions.
     */
    public static @NonNull List<PickerPalette> getPalettes(@NonNull Context context, boolean all) {
        Preconditions.checkNotNull(context);
        List<String> freeIds;
        // With all set, the remote config is not read; the empty list only gives the later
        // contains calls something to check, since every free flag is already true through all.
        if (all)
            freeIds = new ArrayList<>();
        else
            freeIds = QxFirebaseRemoteConfig.palettesEnable();

        ArrayList<PickerPalette> out = new ArrayList<>();

        // These six-argument calls resolve to the hex-string overload, so each entry of the color
        // array is parsed with Color.parseColor.
        out.add(ArrayPalette.fromResources(
                context,
                BASE,
                R.string.betty_palette_name,
                R.array.betty_palette_colors,
                R.array.betty_palette_colors,
                all || freeIds.contains(BASE)));
        out.add(ArrayPalette.fromResources(
                context,
                "crayola24",
                R.string.crayola24_palette_name,
                R.array.crayola24_palette_colors,
                R.array.crayola24_palette_colors,
                all || freeIds.contains("crayola24")));
        out.add(ArrayPalette.fromResources(
                context,
                "purple",
                R.string.purple_palette_name,
                R.array.purple_palette_colors,
                R.array.purple_palette_colors,
                all || freeIds.contains("purple")));
        out.add(ArrayPalette.fromResources(
                context,
                "sasha",
                R.string.sasha_palette_name,
                R.array.sasha_palette_colors,
                R.array.sasha_palette_colors,
                all || freeIds.contains("sasha")));
        out.add(ArrayPalette.fromResources(
                context,
                "cartoon",
                R.string.cartoon_palette_name,
                R.array.cartoon_palette_colors,
                R.array.cartoon_palette_colors,
                all || freeIds.contains("cartoon")));

        // All sizes are perfect squares, so FactoryPalette's floor(sqrt) column count lays them
        // out as square grids of 2, 3, 4 and 5 columns.
        int[] palFraction = new int[]{4, 9, 16, 25};
        addFactoryPalettes(out, palFraction, ColorFactory.RED,       "red",      "Red",      all, freeIds);
        addFactoryPalettes(out, palFraction, ColorFactory.GREEN,     "green",    "Green",    all, freeIds);
        addFactoryPalettes(out, palFraction, ColorFactory.BLUE,      "blue",     "Blue",     all, freeIds);
        addFactoryPalettes(out, palFraction, ColorFactory.GREY,      "grey",     "Grey",     all, freeIds);
        addFactoryPalettes(out, palFraction, ColorFactory.ORANGE,    "orange",   "Orange",   all, freeIds);
        addFactoryPalettes(out, palFraction, ColorFactory.YELLOW,    "yellow",   "Yellow",   all, freeIds);
        addFactoryPalettes(out, palFraction, ColorFactory.CYAN,      "cyan",     "Cyan",     all, freeIds);
        addFactoryPalettes(out, palFraction, ColorFactory.PINK,      "pink",     "Pink",     all, freeIds);

        return out;
    }

    /**
     * Palette over a color array stored as given, with optional per-color names and a fixed column
     * count.
     */
    public static final class ArrayPalette implements PickerPalette {
        public static final Parcelable.Creator<ArrayPalette> CREATOR = new Parcelable.Creator() {
            public ArrayPalette createFromParcel(Parcel in) {
                // Reads fields in exactly the order writeToParcel writes them; free travels as the
                // string "true" or "false" and is parsed back.
                ArrayPalette pal = new ArrayPalette(in.readString(), in.readString(), in.createIntArray(), in.readInt(), in.createStringArray(), Boolean.parseBoolean(in.readString()));
                return pal;
            }

            public ArrayPalette[] newArray(int size) {
                return new ArrayPalette[size];
            }
        };
        public final String name;
        public final String id;
        public final int[] colors;
        public final String[] colorNames;
        public final int columns;
        public final boolean free;

        public ArrayPalette(String id, String name, int[] colors, String[] colorNames, boolean freePalette) {
            // Columns default to floor(sqrt(colors.length)): 24 colors give 4 columns, 25 give 5,
            // 30 give 5.
            this(id, name, colors, (int) Math.floor(Math.sqrt((double) colors.length)), colorNames, freePalette);
        }

        public ArrayPalette(String id, String name, int[] colors, int columns, boolean freePalette) {
            // Without names, nameOfColorAt returns null for every index.
            this(id, name, colors, columns, (String[]) null, freePalette);
        }

        public ArrayPalette(String id, String name, int[] colors, boolean freePalette) {
            this(id, name, colors, (int) Math.floor(Math.sqrt((double) colors.length)), freePalette);
        }

        public ArrayPalette(String id, String name, int[] colors, int columns, String[] colorNames, boolean freePalette) {
            this.id = id;
            this.name = name;
            this.colors = colors;
            this.colorNames = colorNames;
            this.columns = columns;
            this.free = freePalette;
        }

        public static ArrayPalette fromResources(Resources res, String id, int stringResId, int numbersResId, int columns, int colorNamesResId, boolean freePalette) {
            // Takes colors as ints straight from an integer array resource, with the column count
            // given by the caller.
            return new ArrayPalette(id, res.getString(stringResId), res.getIntArray(numbersResId), columns, res.getStringArray(colorNamesResId), freePalette);
        }

        public static ArrayPalette fromResources(Context context, String id, int stringResId, int numbersResId, int columns, int colorNamesResId, boolean freePalette) {
            return fromResources(context.getResources(), id, stringResId, numbersResId, columns, colorNamesResId, freePalette);
        }

        public static ArrayPalette fromResources(Resources res, String id, int stringResId, int hexColorResId, int colorNamesResId, boolean freePalette) {
            int[] colors = new int[res.getIntArray(hexColorResId).length];
            int i = 0;

            // Each string is parsed with Color.parseColor, which throws IllegalArgumentException
            // on a string it cannot read.
            for (String s : res.getStringArray(hexColorResId)) {
                colors[i++] = Color.parseColor(s);
            }

            // Columns then come from the floor(sqrt) rule.
            return new ArrayPalette(id, res.getString(stringResId), colors, res.getStringArray(colorNamesResId), freePalette);
        }

        public static ArrayPalette fromResources(Context context, String id, int stringResId, int hexColorResId, int colorNamesResId, boolean freePalette) {
            return fromResources(context.getResources(), id, stringResId, hexColorResId, colorNamesResId, freePalette);
        }

        public static ArrayPalette fromResources(Resources res, String id, int stringResId, int hexColorResId, boolean freePalette) {
            // No names and floor(sqrt) columns; colors come straight from an integer array
            // resource.
            return new ArrayPalette(id, res.getString(stringResId), res.getIntArray(hexColorResId), freePalette);
        }

        public static ArrayPalette fromResources(Context context, String id, int stringResId, int hexColorResId, boolean freePalette) {
            return fromResources(context.getResources(), id, stringResId, hexColorResId, freePalette);
        }

        public boolean isFree() {
            return free;
        }

        public int numberOfColumns() {
            return this.columns;
        }

        /**
         * With no marker the whole array counts; for {A, B, marker, C} the count is 2, and colorAt
         * does not apply this limit.
         */
        public int numberOfColors() {
            int count = 0;
            int[] colorValues = this.colors;
            int length = this.colors.length;

            // colors are counted up to the first 0xFF000001 end marker
            for (int i = 0; i < length && colorValues[i] != -16777215; ++i) {
                ++count;
            }

            return count;
        }

        public int colorAt(int index) {
            return this.colors[index];
        }

        public String nameOfColorAt(int index) {
            // When names exist, the array is indexed directly, so an index past its end throws
            // ArrayIndexOutOfBoundsException.
            return this.colorNames == null ? null : this.colorNames[index];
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
         * The write order here must match the read order in CREATOR, or fields come back shifted
         * into the wrong slots.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.name);
            dest.writeIntArray(this.colors);
            dest.writeInt(this.columns);
            dest.writeStringArray(this.colorNames);
            dest.writeString(Boolean.toString(this.free));
        }
    }
}
