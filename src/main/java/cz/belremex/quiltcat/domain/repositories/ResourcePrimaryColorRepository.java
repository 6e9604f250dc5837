/*
 * Builds the primary color list from two parallel string-array resources, one of hex values and
 * one of names, pairing entries that share an index. Each call reads the resources again and
 * returns a new list.
 */
package cz.belremex.quiltcat.domain.repositories;

import android.content.Context;

import androidx.annotation.NonNull;

import cz.belremex.quiltcat.R;

import java.util.ArrayList;
import java.util.List;

public class ResourcePrimaryColorRepository {

    public final Context context;

    public ResourcePrimaryColorRepository(@NonNull final Context context) {
        this.context = context;
    }

    public List<PrimaryColor> getPrimaryColors() {
        String[] hexValues = context.getResources().getStringArray(R.array.primary_colors);
        String[] begin = context.getResources().getStringArray(R.array.primary_colors_names);
        // Pairing is by index, so the lengths must match. Arrays of 3 and 3 give 3 colors; arrays
        // of 3 and 2 throw here before any color is built. Two empty arrays give an empty list.
        if (hexValues.length != begin.length) {
            throw new IllegalStateException("Hex values and names must have same length");
        }
        List<PrimaryColor> colors = new ArrayList<>(hexValues.length);
        for (int i = 0; i < hexValues.length; i++) {
            colors.add(new PrimaryColor(hexValues[i], begin[i]));
        }
        return colors;
    }

    /**
     * Declared as an inner, non-static class, so each PrimaryColor keeps a reference to the
     * repository that created it.
     */
    public class PrimaryColor {

        public final String hex;
        public final String name;

        public PrimaryColor(final String hex, final String name) {
            this.hex = hex;
            this.name = name;
        }

        public String getHex() {
            return hex;
        }

        public String getName() {
            return name;
        }
    }
}
