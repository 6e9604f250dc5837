/*
 * Draws a horizontal ruler with a tick for each integer from minValue to maxValue, spaced
 * indicatorIntervalWidth pixels apart, as labelled long ticks, medium ticks or short ticks.
 * Configuration comes from XML attributes in readAttributes() or from setters. Color, width and
 * text size take effect only after initPaints() rebuilds the Paint objects, which every setter for
 * these values does. onMeasure() sizes the view from the range and the parent's height and turns
 * the three height ratios into pixel heights, which onDraw() then uses to choose and draw each
 * tick.
 */
package cz.belremex.quiltcat.lib.rulepicker;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.CheckResult;
import androidx.annotation.ColorInt;
import androidx.annotation.Dimension;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Strings;
import com.google.common.math.DoubleMath;

import cz.belremex.quiltcat.R;

public final class RulerView extends View {
    /**
     * Pixel distance between neighbouring ticks; tick i is drawn at x = i *
     * indicatorIntervalWidth, and the measured width is derived from it.
     */
    public int indicatorIntervalWidth = 14;

    public int minValue = 0;
    public int maxValue = 100;

    /**
     * Divisors applied to each tick's scaled value in onDraw(): multiples of
     * longIndicatorFrequency get a long labelled tick, and other multiples of
     * shortIndicatorFrequency get a medium tick.
     */
    public int longIndicatorFrequency = 5;
    public int shortIndicatorFrequency = 5;

    public String unit = "";
    /**
     * Multiplies each tick's value to give the value it displays; with 0.5 the tick for 4 shows 2,
     * and ticks whose scaled value is not a whole number are always drawn short.
     */
    public float unitScale = 1;

    /**
     * Fractions of the view height, between 0 and 1, from which the pixel heights below are
     * computed.
     */
    public float longIndicatorHeightRatio = 0.6f;
    public float mediumIndicatorHeightRatio = 0.5f;
    public float shortIndicatorHeightRatio = 0.4f;

    /**
     * Pixel tick heights computed from the ratios and viewHeight; they stay 0 until a height is
     * known.
     */
    public int longIndicatorHeight = 0;
    public int mediumIndicatorHeight = 0;
    public int shortIndicatorHeight = 0;

    @ColorInt
    public int textColor = Color.WHITE;
    @ColorInt
    public int indicatorColor = Color.WHITE;
    @Dimension
    public int textSize = 36;
    @Dimension
    public float indicatorWidth = 4f;

    /**
     * Height from the last onMeasure(); setIndicatorHeightRatios() uses it to turn ratios into
     * pixels.
     */
    public int viewHeight;

    /**
     * Created in initPaints(), which every constructor reaches through readAttributes(), so both
     * are set before any drawing.
     */
    public Paint indicatorPaint;
    public Paint textPaint;

    public RulerView(@NonNull Context context) {
        super(context);
        readAttributes(null);
    }

    public RulerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public RulerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    @TargetApi(21)
    public RulerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        readAttributes(attrs);
    }

    /**
     * Draws a short tick at the given position, counted in intervals from the left edge.
     */
    public final void drawIndicator(@NonNull Canvas canvas, int number) {
        canvas.drawLine(indicatorIntervalWidth * number, 0,
                indicatorIntervalWidth * number, shortIndicatorHeight, indicatorPaint);
    }

    /**
     * Each attribute overrides its field only when present, so the field defaults hold otherwise.
     * The ratios go through setIndicatorHeightRatios(), which throws for invalid values.
     * initPaints() runs even without attributes, because the paints are only created there.
     */
    public final void readAttributes(@Nullable AttributeSet attrs) {
        if (attrs != null) {
            // Zero style attribute and style resource mean only the attribute set and the theme
            // supply values.
            final TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs,
                    R.styleable.RulerView, 0, 0);
            try {
                if (a.hasValue(R.styleable.RulerView_rw_TextColor))
                    textColor = a.getColor(R.styleable.RulerView_rw_TextColor, Color.WHITE);

                if (a.hasValue(R.styleable.RulerView_rw_TextSize))
                    textSize =
                            a.getDimensionPixelSize(R.styleable.RulerView_rw_TextSize, 14);

                if (a.hasValue(R.styleable.RulerView_rw_IndicatorColor))
                    indicatorColor = a.getColor(R.styleable.RulerView_rw_IndicatorColor,
                            Color.WHITE);
                if (a.hasValue(R.styleable.RulerView_rw_IndicatorWidth))
                    indicatorWidth = a.getDimensionPixelSize(R.styleable.RulerView_rw_IndicatorWidth, 4);

                if (a.hasValue(R.styleable.RulerView_rw_IndicatorIntervalWidth))
                    indicatorIntervalWidth =
                            a.getDimensionPixelSize(R.styleable.RulerView_rw_IndicatorIntervalWidth,
                                    4);

                // A base and parent base of 1 make getFraction() return the plain fraction, so 60%
                // yields 0.6.
                if (a.hasValue(R.styleable.RulerView_rw_LongIndicatorHeightRatio))
                    longIndicatorHeightRatio =
                            a.getFraction(R.styleable.RulerView_rw_LongIndicatorHeightRatio, 1, 1,
                                    0.6f);

                if (a.hasValue(R.styleable.RulerView_rw_MediumIndicatorHeightRatio))
                    mediumIndicatorHeightRatio =
                            a.getFraction(R.styleable.RulerView_rw_MediumIndicatorHeightRatio, 1, 1,
                                    0.5f);

                if (a.hasValue(R.styleable.RulerView_rw_ShortIndicatorHeightRatio))
                    shortIndicatorHeightRatio =
                            a.getFraction(R.styleable.RulerView_rw_ShortIndicatorHeightRatio, 1, 1,
                                    0.4f);
                setIndicatorHeightRatios(longIndicatorHeightRatio, mediumIndicatorHeightRatio,
                        shortIndicatorHeightRatio);

                if (a.hasValue(R.styleable.RulerView_rw_RangeMin))
                    minValue = a.getInteger(R.styleable.RulerView_rw_RangeMin, 0);
                if (a.hasValue(R.styleable.RulerView_rw_RangeMax))
                    maxValue = a.getInteger(R.styleable.RulerView_rw_RangeMax, 100);
                invalidate();

                if (a.hasValue(R.styleable.RulerView_rw_LongIndicatorFrequency))
                    longIndicatorFrequency =
                            a.getInteger(R.styleable.RulerView_rw_LongIndicatorFrequency, 5);
                // The medium frequency attribute is stored in shortIndicatorFrequency, which
                // decides the medium-height ticks in onDraw().
                if (a.hasValue(R.styleable.RulerView_rw_MediumIndicatorFrequency))
                    shortIndicatorFrequency =
                            a.getInteger(R.styleable.RulerView_rw_MediumIndicatorFrequency, 5);
                invalidate();

                if (a.hasValue(R.styleable.RulerView_rw_Unit))
                    unit = a.getString(R.styleable.RulerView_rw_Unit);
                // Passing the value through setUnit() turns a null string from getString() into an
                // empty one.
                setUnit(unit);

                if (a.hasValue(R.styleable.RulerView_rw_UnitScale))
                    unitScale = a.getFloat(R.styleable.RulerView_rw_UnitScale, 1f);
                setUnitScale(unitScale);
            } finally {
                // Recycled in finally, so the TypedArray is released even when a ratio check
                // throws.
                a.recycle();
            }
        }
        initPaints();
    }

    /**
     * Builds fresh Paint objects from the current color, width and text size fields, then
     * invalidates and requests layout. Center alignment places each label centered on its tick's
     * x.
     */
    public final void initPaints() {
        indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        indicatorPaint.setColor(indicatorColor);
        indicatorPaint.setStrokeWidth(indicatorWidth);
        indicatorPaint.setStyle(Paint.Style.STROKE);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        invalidate();
        requestLayout();
    }

    /**
     * Requires the short and long ratios to lie between 0 and 1 and short not to exceed long; the
     * medium ratio is stored as given. Heights are truncated, so 0.6 with a height of 99 gives 59.
     */
    public final void setIndicatorHeightRatios(float longIndicatorHeightValue,
                                         float mediumIndicatorHeightValue,
                                         float shortIndicatorHeightValue) {
        if (shortIndicatorHeightValue < 0 || shortIndicatorHeightValue > 1) {
            throw new IllegalArgumentException("Sort indicator height must be between 0 to 1.");
        }
        if (longIndicatorHeightValue < 0 || longIndicatorHeightValue > 1) {
            throw new IllegalArgumentException("Long indicator height must be between 0 to 1.");
        }
        if (shortIndicatorHeightValue > longIndicatorHeightValue) {
            throw new IllegalArgumentException(
                    "Long indicator height cannot be less than sort indicator height.");
        }
        longIndicatorHeightRatio = longIndicatorHeightValue;
        shortIndicatorHeightRatio = shortIndicatorHeightValue;
        mediumIndicatorHeightRatio = mediumIndicatorHeightValue;
        longIndicatorHeight = (int) (longIndicatorHeightValue * viewHeight);
        shortIndicatorHeight = (int) (shortIndicatorHeightValue * viewHeight);
        mediumIndicatorHeight = (int) (mediumIndicatorHeightValue * viewHeight);
        invalidate();
    }

    @CheckResult
    @ColorInt
    public int getIndicatorColor() {
        return indicatorColor;
    }

    @CheckResult
    public int getIndicatorIntervalWidth() {
        return indicatorIntervalWidth;
    }

    @CheckResult
    public float getIndicatorWidth() {
        return indicatorWidth;
    }

    @CheckResult
    public float getLongIndicatorHeightRatio() {
        return longIndicatorHeightRatio;
    }

    @CheckResult
    public int getMaxValue() {
        return maxValue;
    }

    @CheckResult
    public int getMinValue() {
        return minValue;
    }

    @CheckResult
    public float getShortIndicatorHeightRatio() {
        return shortIndicatorHeightRatio;
    }

    @CheckResult
    @ColorInt
    public int getTextColor() {
        return textColor;
    }

    @CheckResult
    public float getTextSize() {
        return textSize;
    }

    @CheckResult
    public String getUnit() {
        return unit;
    }

    @CheckResult
    public float getUnitScale() {
        return unitScale;
    }


    @Override
    public void onDraw(Canvas canvas) {
        // Walks ticks 1 through maxValue - minValue, where tick i stands for value i + minValue.
        // With min 2, scale 1, long frequency 4 and short frequency 2: tick 2 stands for 4 and
        // gets a long labelled tick, tick 4 stands for 6 and gets a medium tick, and tick 1 stands
        // for 3 and gets a short tick.
        for (int i = 1; i < maxValue - minValue + 1; i++) {
            double value = ((double) i + minValue) * unitScale;
            // A scaled value that is not a whole number keeps 0 and falls to the short-tick
            // branch, as does a value that really is 0.
            int roundedValue = 0;
            if (DoubleMath.isMathematicalInteger(value)) {
                roundedValue = (int) Math.round(value);
            }
            boolean isLongIndicator;
            if (roundedValue != 0) {
                isLongIndicator = roundedValue % longIndicatorFrequency == 0;
                if (isLongIndicator) {
                    canvas.drawLine(indicatorIntervalWidth * i, 0,
                            indicatorIntervalWidth * i, longIndicatorHeight, indicatorPaint);
                    // The label rounds the scaled value and appends the unit only when one is set,
                    // so 4 with unit " cm" gives "4 cm".
                    String label = String.valueOf(Math.round((i + minValue) * unitScale));
                    if (!Strings.isNullOrEmpty(unit)) {
                        label = new StringBuilder(label).append(unit).toString();
                    }
                    canvas.getWidth();
                    // The text baseline sits one text size below the end of the long tick.
                    canvas.drawText(label, indicatorIntervalWidth * i,
                            longIndicatorHeight + textPaint.getTextSize(),
                            textPaint);
                } else if (roundedValue % shortIndicatorFrequency == 0) {
                    canvas.drawLine(indicatorIntervalWidth * i, 0,
                            indicatorIntervalWidth * i, mediumIndicatorHeight, indicatorPaint);
                } else {
                    drawIndicator(canvas, i);
                }
            } else {
                drawIndicator(canvas, i);
            }
        }
        // The tick at the left edge, position 0, is drawn separately because the loop starts at 1.
        drawIndicator(canvas, 0);
        drawIndicator(canvas, getWidth());
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is taken from the spec as given, whatever its mode, and the width spec is not
        // used. The width leaves room for the range plus four intervals: 14 * (100 - 0 + 4) = 1456
        // pixels with the defaults.
        int height = MeasureSpec.getSize(heightMeasureSpec);
        viewHeight = height;
        int width = indicatorIntervalWidth * (maxValue - minValue + 4);
        float matchParentHeightRatio = longIndicatorHeightRatio;
        float mediumIndicatorHeightValue = mediumIndicatorHeightRatio;
        float shortIndicatorHeightValue = shortIndicatorHeightRatio;
        // Heights are recomputed on every measure, so ratios set earlier while viewHeight was 0
        // get their pixel values here.
        longIndicatorHeight = (int) (matchParentHeightRatio * height);
        shortIndicatorHeight = (int) (shortIndicatorHeightValue * height);
        mediumIndicatorHeight = (int) (mediumIndicatorHeightValue * height);
        this.setMeasuredDimension(width, height);
    }

    /**
     * Setters tied to the paints rebuild them, since an existing Paint keeps the old value.
     */
    public void setIndicatorColor(@ColorInt int indicatorColor) {
        this.indicatorColor = indicatorColor;
        initPaints();
    }

    /**
     * Distance between indicators in pixels.
     *
     * @param pixelsWidth in pixels.
     */
    public void setIndicatorIntervalDistance(
            int pixelsWidth)
    {
        // A zero interval would place every tick at x = 0.
        if (pixelsWidth <= 0) {
            throw new IllegalArgumentException("Interval cannot be negative or zero.");
        }
        indicatorIntervalWidth = pixelsWidth;
        invalidate();
    }

    public void setIndicatorWidth(int indicatorWidth) {
        this.indicatorWidth = indicatorWidth;
        initPaints();
    }

    public void setTextColor(@ColorInt int textColor) {
        this.textColor = textColor;
        initPaints();
    }

    /**
     * @param textSizeSP in sp.
     */
    public void setTextSize(int textSizeSP) {
        // Converts sp to pixels with the display's scaledDensity and adds 0.5 before truncating,
        // which rounds: 14 sp at 2.625 gives 37.25, stored as 37.
        textSize = (int) (textSizeSP * getContext().getResources().getDisplayMetrics().scaledDensity + 0.5f);
        initPaints();
    }

    public void setUnit(String unit) {
        // Null and empty both become "", which onDraw() treats as having no suffix.
        if (Strings.isNullOrEmpty(unit)) {
            this.unit = "";
        } else {
            this.unit = unit;
        }
        invalidate();
    }

    public void setUnitScale(float factor) {
        // Only redraws; the measured width depends on the range and interval, not on the scale.
        unitScale = factor;
        invalidate();
    }

}
