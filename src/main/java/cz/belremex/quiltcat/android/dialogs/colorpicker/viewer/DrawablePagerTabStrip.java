/*
 * Adds no behaviour of its own to PagerTabStrip. The two constructors let the strip be created in
 * code or inflated from layout XML, where the attribute set arrives as the second argument.
 */
package cz.belremex.quiltcat.android.dialogs.colorpicker.viewer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerTabStrip;

/**
 * The tab strip over the palettes of the colour picker: the palette names with an indicator under
 * the current one; a tap on a neighbouring name turns the page.
 */
public class DrawablePagerTabStrip extends PagerTabStrip {

    public DrawablePagerTabStrip(@NonNull Context context) {
        super(context);
    }

    /**
     * Used when the strip is inflated from XML.
     */
    public DrawablePagerTabStrip(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
