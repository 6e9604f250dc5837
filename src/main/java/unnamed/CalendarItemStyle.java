/*
 * Holds how a Material calendar item is drawn: fill, text and stroke colors, stroke width, corner
 * shape and insets. fromStyle reads these values from a style resource once, and applyTo turns
 * them into a ripple background and a text color on a TextView. A single instance can be applied
 * to many views, because applyTo builds new drawables on every call.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.core.util.Preconditions;
import androidx.core.view.ViewCompat;

import com.google.android.material.R;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

public final class CalendarItemStyle {

    /**
     * Space kept around the background on each side, in pixels, and never negative because the
     * constructor checks every side.
     */
    @NonNull
    public final Rect insets;
    public final ColorStateList fillColor;
    public final ShapeAppearanceModel shapeAppearance;
    public final ColorStateList strokeColor;
    public final ColorStateList textColor;
    /**
     * Stroke width in pixels; 0 from fromStyle when the style sets no stroke width.
     */
    public final int strokeWidth;

    public CalendarItemStyle(
            ColorStateList fillColor,
            ColorStateList textColor,
            ColorStateList strokeColor,
            int strokeWidth,
            ShapeAppearanceModel shapeAppearanceModel,
            @NonNull Rect insets) {
        // Each side is checked before any field is set, so a Rect such as (0, -2, 0, 0) throws
        // IllegalArgumentException and no object is created.
        Preconditions.checkArgumentNonnegative(insets.left);
        Preconditions.checkArgumentNonnegative(insets.top);
        Preconditions.checkArgumentNonnegative(insets.right);
        Preconditions.checkArgumentNonnegative(insets.bottom);
        this.insets = insets;
        this.textColor = textColor;
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
        this.shapeAppearance = shapeAppearanceModel;
    }

    /** Create an CalendarItemStyle using the attributes from a resource at {@code styleResId}. */
    @NonNull
    public static CalendarItemStyle fromStyle(@NonNull Context context, @StyleRes int styleResId) {
        // A styleResId of 0 means no style, so it is rejected before any attributes are read.
        Preconditions.checkArgument(
                styleResId != 0, "Cannot create a CalendarItemStyle with a styleResId of 0");
        TypedArray attributes =
                context.obtainStyledAttributes(styleResId, R.styleable.MaterialCalendarItem);
        // A missing inset attribute falls back to 0, so a style that gives only insetTop = 4px
        // yields the Rect (0, 4, 0, 0).
        int leftInset =
                attributes.getDimensionPixelOffset(
                        R.styleable.MaterialCalendarItem_android_insetLeft, 0);
        int topInset =
                attributes.getDimensionPixelOffset(
                        R.styleable.MaterialCalendarItem_android_insetTop, 0);
        int rightInset =
                attributes.getDimensionPixelOffset(
                        R.styleable.MaterialCalendarItem_android_insetRight, 0);
        int bottomInset =
                attributes.getDimensionPixelOffset(
                        R.styleable.MaterialCalendarItem_android_insetBottom, 0);
        Rect insets = new Rect(leftInset, topInset, rightInset, bottomInset);

        // A color that the style does not set can come back null.
        ColorStateList fillColor =
                MaterialResources.getColorStateList(
                        context, attributes, R.styleable.MaterialCalendarItem_itemFillColor);
        ColorStateList textColor =
                MaterialResources.getColorStateList(
                        context, attributes, R.styleable.MaterialCalendarItem_itemTextColor);
        ColorStateList strokeColor =
                MaterialResources.getColorStateList(
                        context, attributes, R.styleable.MaterialCalendarItem_itemStrokeColor);
        // getDimensionPixelSize rounds to a whole pixel and keeps any nonzero size at least 1
        // pixel.
        int strokeWidth =
                attributes.getDimensionPixelSize(R.styleable.MaterialCalendarItem_itemStrokeWidth, 0);
        int appearanceAttribute = R.styleable.MaterialCalendarItem_itemShapeAppearance;
        // Both the shape appearance and its overlay default to resource 0 when missing, and the
        // builder combines them into one model.
        int shapeAppearanceResId = attributes.getResourceId(appearanceAttribute, 0);
        ShapeAppearanceModel shapeAppearanceModel =
                ShapeAppearanceModel.builder(
                        context,
                        shapeAppearanceResId,
                        attributes.getResourceId(
                                R.styleable.MaterialCalendarItem_itemShapeAppearanceOverlay, 0))
                        .build();

        // The TypedArray is recycled only after every attribute has been read, because it cannot
        // be read after recycle.
        attributes.recycle();

        return new CalendarItemStyle(
                fillColor, textColor, strokeColor, strokeWidth, shapeAppearanceModel, insets);
    }

    /** Applies this style to a TextView and its selectable background. */
    public final void applyTo(@NonNull TextView textView, @Nullable ColorStateList fillColorOverride) {
        // The base drawable paints the fill and stroke, and the mask drawable, with the same
        // shape, limits the ripple to that shape.
        MaterialShapeDrawable baseDrawable = new MaterialShapeDrawable();
        MaterialShapeDrawable maskDrawable = new MaterialShapeDrawable();
        baseDrawable.setShapeAppearanceModel(shapeAppearance);
        maskDrawable.setShapeAppearanceModel(shapeAppearance);
        // A non-null override replaces the style's fill, so a single style can serve items that
        // need a different fill, while null keeps the style's own fill.
        baseDrawable.setFillColor(
                fillColorOverride != null
                        ? fillColorOverride
                        : fillColor);
        baseDrawable.setStroke(strokeWidth, strokeColor);
        textView.setTextColor(textColor);
        // The ripple uses the text color at alpha 30 of 255, about 12% opacity.
        ColorStateList rippleColor = textColor.withAlpha(30);
        Drawable content = new RippleDrawable(rippleColor, baseDrawable, maskDrawable);

        // Wrapping the ripple in an InsetDrawable shrinks the painted area by the insets while the
        // view keeps its full bounds; for example, insets of (2, 4, 2, 4) leave a 2px margin on
        // the left and right and 4px on the top and bottom.
        Drawable insetDrawable =
                new InsetDrawable(content, insets.left, insets.top, insets.right, insets.bottom);

        ViewCompat.setBackground(textView, insetDrawable);
    }
}
