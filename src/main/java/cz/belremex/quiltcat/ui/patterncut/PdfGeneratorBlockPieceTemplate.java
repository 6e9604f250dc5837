/*
 * Renders one quilt patch polygon, with its seam allowance, onto a single PDF page, and adds a
 * label strip at the bottom of that page. The Builder collects the polygon, user preferences and
 * block size and checks them. It then sets the page size from the preferences, a fixed output file
 * name and a page count of one before constructing the generator. createPage rotates the polygon
 * to its minimal width, expresses the allowance in polygon units, rasterises the dashed outline
 * scaled by milimetersInPx(blockSize), trims it and centres it at the top of the page. It then
 * calls drawInfoLabel, which inflates a layout, fills its text views and draws it against the
 * bottom edge.
 */
package cz.belremex.quiltcat.ui.patterncut;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.app.MyPreference;
import cz.belremex.quiltcat.core.exceptions.OutOfMemoryException;
import math.geom2d.AffineTransform2D;
import math.geom2d.Box2D;
import math.geom2d.polygon.SimplePolygon2D;
import cz.belremex.quiltcat.gx.math.utils.UtilitySimplePolygon2D;
import cz.belremex.quiltcat.quilt.Unit;
import cz.belremex.quiltcat.quilt.utils.PatchBitmapBuilder;
import cz.belremex.quiltcat.utility.BitmapUtils;
import cz.belremex.quiltcat.utility.pdf.PdfGenerator;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.jetbrains.annotations.NotNull;

public class PdfGeneratorBlockPieceTemplate extends PdfGenerator {

    @NonNull
    public final SimplePolygon2D polygon;
    @NonNull
    public final MyPreference preference;
    /**
     * Greater than zero when built through Builder; polygon coordinates are treated as fractions
     * of this size, which is why createPage divides the allowance by it.
     */
    public final float blockSize;

    public static class Builder extends PdfGenerator.Builder {
        public SimplePolygon2D polygon;
        public MyPreference preference;
        public float blockSize;

        public Builder() {
        }

        /**
         * Narrowed to float; if this is never called the value stays 0 and build rejects it.
         */
        public Builder blockSize(final double blockSize) {
            this.blockSize = (float) blockSize;
            return this;
        }

        public Builder polygon(@NonNull final SimplePolygon2D polygon) {
            this.polygon = polygon;
            return this;
        }

        public Builder preference(@NonNull final MyPreference preference) {
            this.preference = preference;
            return this;
        }

        @NonNull
        @Override
        public Builder context(@NonNull Context context) {
            // Narrows the return type so a chain can continue with polygon(), preference() and
            // blockSize() after context().
            return (Builder) super.context(context);
        }

        @Override
        public PdfGeneratorBlockPieceTemplate build() {
            // A missing polygon or preference, or a block size of zero or below, fails here before
            // any page setup, so preference is known non-null when its page size is read below.
            Preconditions.checkNotNull(polygon);
            Preconditions.checkNotNull(preference);
            Preconditions.checkArgument(blockSize > 0f);

            super.pageSize(preference.getPageSize())
                    .outputFileName("PatternTemplate.pdf")
                    .pages(1);

            return new PdfGeneratorBlockPieceTemplate(this);
        }
    }

    public PdfGeneratorBlockPieceTemplate(@NonNull Builder builder) {
        super(builder);
        this.polygon = builder.polygon;
        this.preference = builder.preference;
        this.blockSize = builder.blockSize;
    }

    /**
     * Leaves the canvas translated to the label's position, so createPage calls it only after the
     * bitmap has been drawn.
     */
    public final void drawInfoLabel(@NotNull final PdfDocument.Page page) {
        Canvas canvas = page.getCanvas();

        // Both stamps are formatted from the same instant, so the date and the year always agree.
        Date dateNow = Calendar.getInstance().getTime();
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        DateFormat yearFormat = new SimpleDateFormat("yyyy");
        String dateString = dateFormat.format(dateNow);
        String yearStamp = yearFormat.format(dateNow);

        // The inflated view is never attached to a window, so it has to be measured and laid out
        // by hand below before it can draw.
        View draw = getView(getContext(), R.layout.pdf_label_piece);

        TextView tv;
        tv = draw.findViewById(R.id.text_view_created);
        // Each lookup is checked, so a layout missing one of these ids fails at once with
        // NullPointerException.
        Preconditions.checkNotNull(tv);
        tv.setText(dateString);

        tv = draw.findViewById(R.id.text_view_verze);
        Preconditions.checkNotNull(tv);
        tv.setText("2.1.10216");

        tv = draw.findViewById(R.id.text_view_pattern_size);
        Preconditions.checkNotNull(tv);
        tv.setText(Unit.toString(preference.getUnit(), blockSize));

        tv = draw.findViewById(R.id.text_view_seam_allowance);
        Preconditions.checkNotNull(tv);
        tv.setText(preference.getAllowanceStringValue(getContext()));

        tv = draw.findViewById(R.id.text_view_rok);
        Preconditions.checkNotNull(tv);
        tv.setText(yearStamp);

        // AT_MOST lets the label wrap its content while never growing past the page canvas.
        draw.measure(View.MeasureSpec.makeMeasureSpec(page.getCanvas().getWidth(), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(page.getCanvas().getHeight(), View.MeasureSpec.AT_MOST));
        draw.layout(0, 0, draw.getMeasuredWidth(), draw.getMeasuredHeight());

        // Shifts the origin so the label's bottom sits on the page's bottom, e.g. an 842-high
        // canvas and a 60-high label draw from y = 782.
        canvas.translate(0, page.getCanvas().getHeight() - draw.getMeasuredHeight());
        draw.draw(canvas);
    }

    @Override
    public boolean createPage(@NonNull PdfDocument.Page page) {
        // The minimal-width orientation gives the narrowest piece, which helps it fit across the
        // page.
        final SimplePolygon2D poly = UtilitySimplePolygon2D.rotateToMinWidth(polygon);
        // Converts the allowance into polygon units, e.g. an allowance of 0.75 on a block size of
        // 12 gives an offset of 0.0625.
        final double blockAllowance = preference.getAllowance() / blockSize;
        final Box2D boundingAllowance = UtilitySimplePolygon2D.offsetShape(poly, blockAllowance).boundingBox();
        // The same factor scales both the bounding box and the builder, so the bitmap dimensions
        // match the drawn shape.
        final double millimiterToPx = milimetersInPx(blockSize);

        // Measured on the allowance-offset outline, so the bitmap is large enough for the seam
        // allowance and not just the bare patch.
        final Box2D boundingBoxMilimeterScale = boundingAllowance
                .transform(AffineTransform2D.createScaling(millimiterToPx, millimiterToPx));

        Bitmap bitmapMilimeterScale;

        try {
            // Friendly Bitmap builder for single Polygon
            final PatchBitmapBuilder builder = new PatchBitmapBuilder(poly);
            builder.setAllowance(new PatchBitmapBuilder.Allowance(blockAllowance, 2))
                    .setFill(builder.getFill().setShow(false))
                    .setBorder(builder.getBorder().setDashed(true).setWidth(2))
                    .scale(millimiterToPx);

            // Rounds up and adds two pixels of slack, e.g. a 100.3-wide box gives a 103-pixel-wide
            // bitmap.
            bitmapMilimeterScale = builder.build(getContext(),
                    (int) Math.ceil(boundingBoxMilimeterScale.getWidth()) + 2,
                    (int) Math.ceil(boundingBoxMilimeterScale.getHeight()) + 2);
            // The untrimmed source is recycled after trimming, and only the trimmed result is
            // drawn.
            final Bitmap trimmedBitmap = BitmapUtils.trimBitmap(bitmapMilimeterScale);
            bitmapMilimeterScale.recycle();
            bitmapMilimeterScale = trimmedBitmap;

            final Canvas canvas = page.getCanvas();
            final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // Centres horizontally; a bitmap wider than the page gets x clamped to 0, so its left
            // edge stays on the page.
            float x = Math.max((float) ((page.getInfo().getPageWidth() - bitmapMilimeterScale.getWidth()) / 2.0), 0f);
            canvas.drawBitmap(bitmapMilimeterScale, x, 0, paint);
            drawInfoLabel(page);

        } catch (OutOfMemoryException e) {
            // Only OutOfMemoryException is caught; it is logged and handed to postFailure, and the
            // label is then not drawn.
            final String tag = PdfGeneratorBlockPieceTemplate.class.getSimpleName();
            e.printStackTrace();
            Log.e(tag, "createPage: e");
            postFailure(e);
        }
        // The same value is returned on both the success and the failure path.
        return false;
    }

}
