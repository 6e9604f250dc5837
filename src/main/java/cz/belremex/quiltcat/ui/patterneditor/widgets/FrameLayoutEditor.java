/*
 * Square container for the pattern editor. onMeasure forces equal width and height, getSize
 * reports that side, and the VIEWLAYER constants give z values for stacking the children. It never
 * intercepts touches, so touches reach the children.
 */
package cz.belremex.quiltcat.ui.patterneditor.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FrameLayoutEditor extends FrameLayout {

    public final static int VIEWLAYER_PIECE = 5;
    public final static int VIEWLAYER_PIECE_SHADOW = VIEWLAYER_PIECE + 10;
    public final static int VIEWLAYER_POINT_HIDDE = 0;
    public final static int VIEWLAYER_POINT_SHOW = VIEWLAYER_POINT_HIDDE + 10;
    public final static int VIEWLAYER_LINE = VIEWLAYER_POINT_HIDDE + 20;

    public FrameLayoutEditor(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public FrameLayoutEditor(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FrameLayoutEditor(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FrameLayoutEditor(@NonNull Context context) {
        super(context);
    }

    /**
     * Side length of the square after layout; it is 0 before the view has been laid out.
     */
    public int getSize(){
        return getWidth();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int height = MeasureSpec.getSize(heightMeasureSpec);
        // Both specs carry size 0, such as an UNSPECIFIED spec from a scrolling parent. The view
        // measures normally, then shrinks to a square of the smaller measured side.
        if (width == 0 && height == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            final int minSize = Math.min(getMeasuredWidth(), getMeasuredHeight());
            setMeasuredDimension(minSize, minSize);
        } else {
            // If one side is 0 the other is used; if both are nonzero the smaller is used. For
            // example, 1080x1920 gives 1080 and 0x800 gives 800. Both dimensions are then measured
            // EXACTLY at that size.
            final int size =
                    (width == 0 || height == 0) ? Math.max(width, height) : Math.min(width, height);
            final int sizeSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
            super.onMeasure(sizeSpec, sizeSpec);
        }
    }

    /**
     * Returning false leaves every touch to the children's own handlers.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }
}
