/*
 * Has the same simple name as the library pager, so the superclass is named in full; it adds only
 * the code and XML constructors.
 */
package cz.belremex.quiltcat.android.dialogs.colorpicker.viewer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The pager of the colour picker's palettes.
 */
public class ViewPager extends androidx.viewpager.widget.ViewPager {

    public ViewPager(@NonNull Context context) {
        super(context);
    }

    public ViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
