/*
 * Keeps one shared table from integer group keys to FillColor values, reached through getInstance,
 * which creates the instance on its first call. Both add overloads overwrite any earlier entry for
 * the same key. isGroup and getFillColor read that same table, so a key counts as a group only
 * after an add call has stored it.
 */
package cz.belremex.quiltcat.ui.quiltdesigner.parts;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.belremex.quiltcat.utility.FillColor;

import java.util.Hashtable;

import javax.annotation.CheckReturnValue;

import static com.google.common.base.Preconditions.checkNotNull;

public class ColorGroup {

    public static ColorGroup sharedInstance;

    /**
     * Hashtable rejects null values, and the object overload of add also checks for null before
     * storing.
     */
    public final Hashtable<Integer, FillColor> fillColors = new Hashtable<>();

    @Deprecated
    public void add(int viewId, @NonNull FillColor fillColor) {
        checkNotNull(fillColor);
        fillColors.put(viewId, fillColor);
    }

    /**
     *
     * @param group group id
     * @param colorId android color
     */
    public void add(int group, @ColorInt int colorId) {
        checkNotNull(colorId);
        // The int is wrapped in a solid FillColor, and a later add for the same group replaces it.
        fillColors.put(group, new FillColor.Builder(colorId).build());
    }

    @NonNull
    @CheckReturnValue
    public static ColorGroup getInstance() {
        if (sharedInstance == null) {
            sharedInstance = new ColorGroup();
        }
        return sharedInstance;
    }

    @Nullable
    public FillColor getFillColor(int viewId) {
        return fillColors.get(viewId);
    }

    @CheckReturnValue
    public boolean isGroup(int colorRes) {
        return fillColors.containsKey(colorRes);
    }

}
