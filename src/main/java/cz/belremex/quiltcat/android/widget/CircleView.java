/*
 * Draws a circle that fills the padded area of the view, inset by the border width, with an
 * optional ring around it. Each setter updates its Paint and calls invalidate(), so the change
 * shows on the next draw.
 */
package cz.belremex.quiltcat.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A filled circle of one colour with an optional border, centred in the view.
 */
public class CircleView extends View {

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    @ColorInt
    private int circleColor = Color.WHITE;
    /**
     * Pixels; it both insets the filled circle and sets the ring's stroke width, so the two always
     * match.
     */
    private int borderWidth = 0;

    public CircleView(@NonNull Context context) {
        this(context, null);
    }

    public CircleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setStyle(Paint.Style.FILL);
        // The fill starts white and the border black until the setters change them.
        circlePaint.setColor(circleColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.BLACK);
    }

    @ColorInt
    public int getCircleColor() {
        return circleColor;
    }

    public void setCircleColor(@ColorInt int color) {
        circleColor = color;
        circlePaint.setColor(color);
        // Without invalidate() the new colour would appear only when something else redrew the
        // view.
        invalidate();
    }

    public void setBorderColor(@ColorInt int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    /**
     * @param width border width in pixels, 0 for no border
     */
    public void setBorderWidth(int width) {
        borderWidth = width;
        borderPaint.setStrokeWidth(width);
        invalidate();
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        // Size of the content area inside the padding; the circle is centred in it.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        // With a 100 by 60 view, no padding and a 4 pixel border, the centre is at (50, 30) and
        // the radius is 30. The fill is drawn with radius 26. The stroke is centred on radius 28
        // and is 4 wide, so it covers 26 to 30 and ends exactly at the view's edge.
        float radius = Math.min(width, height) / 2f;
        canvas.drawCircle(cx, cy, radius - borderWidth, circlePaint);
        // A width of 0 skips the ring; the fill then uses the full radius.
        if (borderWidth > 0) {
            canvas.drawCircle(cx, cy, radius - borderWidth / 2f, borderPaint);
        }
    }
}
