/*
 * A value picker made of a RulerView inside a horizontal scroll view, with a mark drawn over the
 * center. The value is derived from the scroll offset: scrollXOf maps a value to an offset and
 * valueAtScroll maps back, rounding to whole steps and clamping to the ruler's range. While
 * scrolling, each change updates selectedValue and reports it as intermediate. When scrolling
 * stops, the view snaps to the exact step and reports the final value. selectValue and size
 * changes scroll to the stored value, so the value can be set before layout.
 */
package cz.belremex.quiltcat.lib.rulepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A horizontally scrolling RulerView with a fixed mark in the middle: the value under the mark is
 * the picked one. The rw_* attributes of the picker's XML go to its RulerView.
 */
public class RulerValuePicker extends FrameLayout implements RulerScrollView.ScrollListener {

    public final RulerScrollView scrollView;
    public final RulerView rulerView;
    public final View leftSpacer;
    public final View rightSpacer;
    /**
     * Paint for the center mark, set in the constructor to the ruler's indicator color at twice
     * its indicator width.
     */
    public final Paint notchPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Nullable
    public RulerValuePickerListener listener;

    /**
     * Value selected before the ruler is laid out (and kept while it is).
     */
    public int selectedValue;

    public RulerValuePicker(@NonNull Context context) {
        this(context, null);
    }

    public RulerValuePicker(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);

        rulerView = new RulerView(context);
        rulerView.readAttributes(attrs);
        // The picker starts at the ruler's minimum, as read from the XML attributes.
        selectedValue = rulerView.getMinValue();

        leftSpacer = new View(context);
        rightSpacer = new View(context);
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        // Spacer widths start at 0 and are set to half the picker's width in onMeasure.
        container.addView(leftSpacer, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(rulerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(rightSpacer, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT));

        scrollView = new RulerScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.addView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Scroll events from the scroll view come back to onScrollChanged and onScrollStopped
        // here.
        scrollView.listener = this;
        scrollView.stopChecker = new RulerScrollView.ScrollStopChecker(scrollView);
        scrollView.lastScrollTime = -1;
        addView(scrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        notchPaint.setColor(rulerView.getIndicatorColor());
        notchPaint.setStrokeWidth(rulerView.getIndicatorWidth() * 2);
    }

    public void setValuePickerListener(@Nullable RulerValuePickerListener listener) {
        this.listener = listener;
    }

    /**
     * @param longFrequency  every how many values a long tick with a label is drawn
     * @param mediumFrequency every how many values a medium tick is drawn
     */
    public void setIndicatorFrequence(int longFrequency, int mediumFrequency) {
        rulerView.longIndicatorFrequency = longFrequency;
        rulerView.shortIndicatorFrequency = mediumFrequency;
        rulerView.invalidate();
    }

    public void setMinMaxValue(int minValue, int maxValue) {
        rulerView.minValue = minValue;
        rulerView.maxValue = maxValue;
        rulerView.requestLayout();
        rulerView.invalidate();
        // Re-selecting clamps the stored value into the new range and scrolls to it.
        selectValue(selectedValue);
    }

    public void setUnit(String unit) {
        rulerView.setUnit(unit);
    }

    public void setUnitScale(float factor) {
        rulerView.setUnitScale(factor);
    }

    /**
     * Moves the ruler so that the value sits under the mark; a value out of range is clamped.
     */
    public void selectValue(int value) {
        // Clamping example: with min 10 and max 50, a value of 60 becomes 50 and a value of 3
        // becomes 10.
        selectedValue = Math.max(rulerView.getMinValue(), Math.min(rulerView.getMaxValue(), value));
        // Posted, so the scroll runs later on the UI thread rather than during this call.
        scrollView.post(() -> scrollView.scrollTo(scrollXOf(selectedValue), 0));
    }

    /**
     * @return the picked value in ruler steps
     */
    public int getCurrentValue() {
        return selectedValue;
    }

    /**
     * @return the picked value multiplied by the unit scale
     */
    public double getUnitValue() {
        return selectedValue * (double) rulerView.getUnitScale();
    }

    public int scrollXOf(int value) {
        // Offset is the number of steps above the minimum times the pixel width of one step. For
        // example, with min 10 and an interval of 20 px, value 13 gives 60 px.
        return (value - rulerView.getMinValue()) * rulerView.getIndicatorIntervalWidth();
    }

    public int valueAtScroll() {
        int value = rulerView.getMinValue()
                + Math.round(scrollView.getScrollX() / (float) rulerView.getIndicatorIntervalWidth());
        return Math.max(rulerView.getMinValue(), Math.min(rulerView.getMaxValue(), value));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Half a view of empty space at both ends lets the first and last value reach the mark.
        int half = MeasureSpec.getSize(widthMeasureSpec) / 2;
        leftSpacer.getLayoutParams().width = half;
        rightSpacer.getLayoutParams().width = half;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // After a resize, the stored value is scrolled back under the mark.
        selectValue(selectedValue);
    }

    @Override
    protected void dispatchDraw(@NonNull Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawn after the children, so the mark stays on top of the ruler at the horizontal
        // center.
        float x = getWidth() / 2f;
        canvas.drawLine(x, 0, x, getHeight(), notchPaint);
    }

    @Override
    public void onScrollChanged() {
        // Updated on every scroll step without snapping; the listener sees each intermediate
        // value.
        selectedValue = valueAtScroll();
        if (listener != null) {
            listener.onIntermediateValueChange(selectedValue);
        }
    }

    @Override
    public void onScrollStopped() {
        selectedValue = valueAtScroll();
        // Snaps to the exact offset of the rounded value before reporting the final value.
        scrollView.smoothScrollTo(scrollXOf(selectedValue), 0);
        if (listener != null) {
            listener.onValueChange(selectedValue);
        }
    }
}
