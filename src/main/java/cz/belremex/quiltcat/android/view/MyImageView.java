/*
 * A view that shows one quilt part. The designer places it with setPosition, sizes it with setSize
 * to the bitmap it draws, and picks how that bitmap scales. The part is fixed at construction and
 * never changes, so the view stays tied to one part.
 */
package cz.belremex.quiltcat.android.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import cz.belremex.quiltcat.ui.quiltdesigner.parts.Part;

import math.geom2d.Point2D;

/**
 * The view of one part of a quilt in the designer: placed by its top left corner in pixels and
 * sized by the bitmap it shows.
 */
@SuppressLint("ViewConstructor")
public class MyImageView extends AppCompatImageView {

    /**
     * The part this view shows, set once in the constructor.
     */
    @NonNull
    public final Part part;

    public MyImageView(@NonNull Context context, @NonNull Part part) {
        super(context);
        this.part = part;
    }

    /**
     * @param position top left corner in pixels
     */
    public void setPosition(@NonNull Point2D position) {
        // The point holds doubles, and view coordinates are floats, so fractions beyond float
        // precision are lost.
        setX((float) position.getX());
        setY((float) position.getY());
    }

    /**
     * The view takes the size of the bitmap.
     */
    public void setSize(@NonNull Bitmap bitmap) {
        // Before the view is added to a parent it may have no layout params. New FrameLayout
        // params are then made; otherwise the existing ones are resized in place, keeping their
        // type.
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            params = new FrameLayout.LayoutParams(bitmap.getWidth(), bitmap.getHeight());
        } else {
            // A 120 by 80 pixel bitmap makes the view 120 by 80 pixels, whatever size it had
            // before.
            params.width = bitmap.getWidth();
            params.height = bitmap.getHeight();
        }
        setLayoutParams(params);
    }

    /**
     * A picture fills the whole part, cropped to it.
     */
    public static void setScaleTypeCenterCrop(@NonNull MyImageView view, @NonNull Drawable drawable) {
        // The image is scaled to cover the whole view while keeping its aspect ratio, and whatever
        // overflows is cut off at the edges.
        view.setScaleType(ScaleType.CENTER_CROP);
    }

    /**
     * The drawn part fills the view, and whatever it leaves uncovered shows through.
     */
    public void changeScaleTypeToTransparent() {
        // FIT_XY stretches width and height independently to the view's size, so the aspect ratio
        // may change.
        setScaleType(ScaleType.FIT_XY);
        setBackgroundColor(Color.TRANSPARENT);
    }
}
