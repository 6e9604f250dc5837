/*
 * Makes the pager's height the first child's measured height plus the pager's own measured width.
 * It re-measures after a first pass supplies both values.
 */
package cz.belremex.quiltcat.android.dialogs.colorpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cz.belremex.quiltcat.android.dialogs.colorpicker.viewer.ViewPager;

public final class SquareViewPager extends ViewPager {
    public SquareViewPager(Context context) {
        super(context);
    }

    public SquareViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With one child or none, the first pass stands.
        if (this.getChildCount() > 1) {
            View child = this.getChildAt(0);
            int childh = child.getMeasuredHeight();
            int mw = this.getMeasuredWidth();
            int desiredWidthMeasureSpec = widthMeasureSpec;
            // Integer.MIN_VALUE is the AT_MOST mode; the width is then pinned EXACTLY to what the
            // first pass measured, so the second pass keeps it.
            if (MeasureSpec.getMode(heightMeasureSpec) == Integer.MIN_VALUE) {
                desiredWidthMeasureSpec = MeasureSpec.makeMeasureSpec(mw, 1073741824);
            }

            // height is the first child's height plus a square of the measured width
            widthMeasureSpec = mw + childh;
            // Here widthMeasureSpec holds a pixel size, not a spec; a width of 600 and a child
            // height of 80 give an exact height of 680.
            int desiredHeightMeasureSpec = MeasureSpec.makeMeasureSpec(widthMeasureSpec, 1073741824);
            super.onMeasure(desiredWidthMeasureSpec, desiredHeightMeasureSpec);
        }

    }
}
