/*
 * Holds a named palette: its name, a list of color ints and a flag marking it free; the fields are
 * final, but the list is stored and exposed as given.
 */
package cz.belremex.quiltcat.ui.patterneditor2;

import java.util.List;

public class ColorPalette {
    public final String name;
    public final List<Integer> colors;
    public final boolean free;

    public ColorPalette(String uid, String name, boolean free, List<Integer> colors) {
        this.name = name;
        this.colors = colors;
        this.free = free;
    }

    public List<Integer> getColors() {
        return colors;
    }

    public String getName() {
        return name;
    }

    public boolean isFree() {
        return free;
    }
}
