/*
 * Makes the image view square on its measured width. It keeps the normal width measurement and
 * then forces the height to that width, so the view's height follows its width and not the height
 * it was given.
 */
package cz.belremex.quiltcat.android.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view whose height always equals its measured width.
 */
public class SquareImageView extends AppCompatImageView {

    public SquareImageView(@NonNull Context context) {
        super(context);
    }

    public SquareImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass is measured first, so the width respects the parent's width constraint.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // A width of 200 gives 200 by 200. The height constraint is ignored, so the view can be
        // taller than the space offered.
        setMeasuredDimension(width, width);
    }
}
