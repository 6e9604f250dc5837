/*
 * Renders a one-page PDF cutting template for a single quilt piece. The outline is drawn dashed,
 * with its seam allowance and no fill, scaled so that one block matches the chosen block size, and
 * centered at the top of the page. A label with the date, block size and allowance is drawn at the
 * bottom left. The Builder validates the preference and block size and fixes the page size, file
 * name and page count. createPage then draws the page, taking the shape from polygon when it is
 * set and otherwise from a square whose side is the first dimension of the patch size.
 */
package cz.belremex.quiltcat.ui.pattern_info.cutting;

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
import math.geom2d.Point2D;
import math.geom2d.polygon.SimplePolygon2D;
import cz.belremex.quiltcat.domain.math.utils.UtilitySimplePolygon2D;
import cz.belremex.quiltcat.quilt.Unit;
import cz.belremex.quiltcat.quilt.utils.PatchBitmapBuilder;
import cz.belremex.quiltcat.quilt.utils.PatchSize;
import cz.belremex.quiltcat.utility.BitmapUtility;
import cz.belremex.quiltcat.utility_old.pdf.PdfGenerator;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.jetbrains.annotations.Contract;

public class PdfPieceTemplateGenerator extends PdfGenerator {

    /**
     * Patch size whose first dimension is the square side, in blocks; it is used only when polygon
     * is null.
     */
    protected PatchSize htsSize;
    /**
     * Piece outline in block units; when it is null, createPage builds a square from htsSize
     * instead.
     */
    public final SimplePolygon2D polygon;
    public final MyPreference preference;
    /**
     * Length of one block; it converts the allowance into blocks and, through milimetersInPx, sets
     * the pixels-per-block scale.
     */
    public final float blockSize;

    public PdfPieceTemplateGenerator(@NonNull Builder builder) {
        super(builder);
        polygon = builder.polygon;
        htsSize = builder.patchSize;
        preference = builder.preference;
        blockSize = builder.blockSize;
    }

    @NonNull
    @Contract(" -> new")
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Draws the outline bitmap and the label onto the page's canvas. On OutOfMemoryException the
     * failure is posted and the page gets neither outline nor label. Every path returns false.
     */
    @Override
    public boolean createPage(Context context, @NonNull PdfDocument.Page page) {
        Bitmap bitmapPiece;
        Paint paintBitmap;
        float blockSize = this.blockSize; //[unit]
        MyPreference preference = this.preference;
        if (polygon != null) {
            // Copy of the shape rotated to its minimum width; this local shadows the field for the
            // rest of the branch.
            var polygon = UtilitySimplePolygon2D.rotateToMinWidth(this.polygon);
            // The allowance and blockSize share a unit, so dividing gives blocks: an allowance of
            // 0.25 with a block size of 5 is 0.05 block.
            double allowance = this.preference.getAllowance() / blockSize; //[block]
            // Bounding box of the shape grown by the allowance, so the bitmap is sized for the
            // outer cutting line and not just the piece.
            Box2D box = UtilitySimplePolygon2D.offsetShape(polygon, allowance).boundingBox();
            // Pixels per block; polygon coordinates are in blocks, so multiplying by this gives
            // page pixels.
            double scale = PdfGenerator.milimetersInPx(blockSize);
            Box2D boxScaled = box.transform(AffineTransform2D.createScaling(scale, scale));
            var patchBitmapBuilder = new PatchBitmapBuilder(polygon);
            // Outline settings: allowance band, fill hidden, border dashed with width 2, then
            // everything scaled to page pixels.
            patchBitmapBuilder.setAllowance(new PatchBitmapBuilder.Allowance(allowance, 2)) //
                    .setFill(patchBitmapBuilder.getFill().setShow(false)) //
                    .setBorder(patchBitmapBuilder.getBorder().setDashed(true).setWidth(2)).scale(scale);
            try {
                // Bitmap size is the scaled box rounded up plus 2 px. For example, a box 1.21
                // blocks wide at scale 200 is 242 wide, ceil gives 242, and the bitmap is 244
                // wide.
                Bitmap bm = patchBitmapBuilder.build(
                        context,
                        (int) Math.ceil(boxScaled.getWidth()) + 2,
                        (int) Math.ceil(boxScaled.getHeight()) + 2);
                // The untrimmed bitmap is recycled right after trimming, freeing its pixel memory
                // before the page is drawn.
                bitmapPiece = BitmapUtility.trimBitmap(bm);
                bm.recycle();
                Canvas canvas = page.getCanvas();
                paintBitmap = new Paint(Paint.ANTI_ALIAS_FLAG);
                // Centers horizontally: a page width of 595 and a piece width of 300 give left
                // 147.5. A piece wider than the page would give a negative value, which is clamped
                // to 0 so its left edge stays on the page. The piece sits at the top, y = 0.
                float left = (float) ((page.getInfo().getPageWidth() - bitmapPiece.getWidth()) / 2.0);
                left = Math.max(left, 0);
                canvas.drawBitmap(bitmapPiece, left, 0, paintBitmap);
                drawLabel(context, canvas);
            } catch (OutOfMemoryException e) {
                Log.e("PdfPieceTemplateGenerator", "createPage: e");
                postFailure(e);
            }
        } else {
            // With no polygon, the template is a square with side a, taken from the first
            // dimension of htsSize, which must then have been set in the Builder.
            double a = htsSize.getRozmery().get(0);
            SimplePolygon2D polygon2D = new SimplePolygon2D();
            polygon2D.addVertex(new Point2D(0, 0));
            polygon2D.addVertex(new Point2D(0, a));
            polygon2D.addVertex(new Point2D(a, a));
            polygon2D.addVertex(new Point2D(a, 0));
            SimplePolygon2D diagonalPolygon2D = new SimplePolygon2D();
            diagonalPolygon2D.addVertex(new Point2D(0, 0));
            diagonalPolygon2D.addVertex(new Point2D(a, a));
            double allowance = this.preference.getAllowance() / blockSize; //[block]
            // Same sizing, scaling and drawing as the polygon branch, except that the square is
            // not rotated.
            Box2D box = UtilitySimplePolygon2D.offsetShape(polygon2D, allowance).boundingBox();
            double scale = PdfGenerator.milimetersInPx(blockSize);
            Box2D boxScaled = box.transform(AffineTransform2D.createScaling(scale, scale));
            var patchBitmapBuilder = new PatchBitmapBuilder(polygon2D);
            patchBitmapBuilder.setAllowance(new PatchBitmapBuilder.Allowance(allowance, 2)) //
                    .setFill(patchBitmapBuilder.getFill().setShow(false)) //
                    .setBorder(patchBitmapBuilder.getBorder().setDashed(true).setWidth(2)).scale(scale);
            try {
                Bitmap bm = patchBitmapBuilder.build(
                        context,
                        (int) Math.ceil(boxScaled.getWidth()) + 2,
                        (int) Math.ceil(boxScaled.getHeight()) + 2);
                bitmapPiece = BitmapUtility.trimBitmap(bm);
                bm.recycle();
                Canvas canvas = page.getCanvas();
                paintBitmap = new Paint(Paint.ANTI_ALIAS_FLAG);
                float left = (float) ((page.getInfo().getPageWidth() - bitmapPiece.getWidth()) / 2.0);
                left = Math.max(left, 0);
                canvas.drawBitmap(bitmapPiece, left, 0, paintBitmap);
                drawLabel(context, canvas);
            } catch (OutOfMemoryException e) {
                Log.e("PdfPieceTemplateGenerator", "createPage: e");
                postFailure(e);
            }
        }
        return false;
    }

    /** Prida do PDF stranky label s udaji o sablone.
     * Umisteni label je vlevo dole.
     *
     * @param context Kontext nutny pro vykresleni layout.
     * @param canvas  PDF stranka, na kterou se label prida.
     */
    public final void drawLabel(@NonNull Context context, @NonNull Canvas canvas) {
        // Date and year come from the same moment: the date uses the default locale's medium style
        // and the year a four-digit pattern.
        String created;
        String verze = "2.6.11";
        String rok;
        Date date = Calendar.getInstance().getTime();
        DateFormat dateFormat =
                DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault());
        DateFormat dateFormatYear = new SimpleDateFormat("yyyy");
        created = dateFormat.format(date);
        rok = dateFormatYear.format(date);

        // Inflates the label layout; each lookup below throws NullPointerException if the layout
        // lacks that id.
        View view = getView(context, R.layout.pdf_label_piece);
        TextView textView;
        textView = view.findViewById(R.id.text_view_created);
        Preconditions.checkNotNull(textView);
        textView.setText(created);
        textView = view.findViewById(R.id.text_view_verze);
        Preconditions.checkNotNull(textView);
        textView.setText(verze);
        textView = view.findViewById(R.id.text_view_pattern_size);
        Preconditions.checkNotNull(textView);
        // Block size formatted in the unit stored in the preference.
        textView.setText(Unit.toString(preference.getUnit(), blockSize));
        textView = view.findViewById(R.id.text_view_seam_allowance);
        Preconditions.checkNotNull(textView);
        textView.setText(preference.getAllowanceStringValue(context));
        textView = view.findViewById(R.id.text_view_rok);
        Preconditions.checkNotNull(textView);
        textView.setText(rok);

        // Measured with AT_MOST the canvas size, so the label may be smaller than the page but
        // never larger, then laid out at its measured size.
        view.measure(
                View.MeasureSpec.makeMeasureSpec(canvas.getWidth(),
                        View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(canvas.getHeight(),
                        View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // Offset that puts the label's bottom on the page's bottom edge: an 842 px page and a 60
        // px label give 782.
        int to = canvas.getHeight() - view.getMeasuredHeight();
        // Saving and restoring keeps this translation from moving anything drawn on the canvas
        // afterwards.
        canvas.save();
        canvas.translate(0, to);
        view.draw(canvas);
        canvas.restore();
    }


    /**
     * Collects the inputs; build checks them and sets the page settings in the base builder.
     */
    public static class Builder extends PdfGenerator.Builder {
        public SimplePolygon2D polygon;
        public PatchSize patchSize;
        public MyPreference preference;
        public float blockSize;

        @Override
        public PdfPieceTemplateGenerator build() {
            // The preference must be set and the block size positive: checkNotNull throws
            // NullPointerException and checkArgument throws IllegalArgumentException. The page
            // size comes from the preference, the file is named PatternTemplate.pdf and it has one
            // page.
            Preconditions.checkNotNull(preference);
            Preconditions.checkArgument(blockSize > 0);
            super.pageSize(preference.getPageSize())
                    .outputFileName("PatternTemplate.pdf")
                    .pages(1);
            return new PdfPieceTemplateGenerator(this);
        }


        public Builder blockSize(double blockSize) {
            // Narrowed to float, so a double with more precision loses digits here.
            this.blockSize = (float) blockSize;
            return this;
        }

        /**
         * Patch size for the square template, used only when no polygon is set.
         */
        public Builder halfSquareTriangle(PatchSize patchSize) {
            this.patchSize = patchSize;
            return this;
        }


        /**
         * Outline in block units; it takes precedence over halfSquareTriangle when both are set.
         */
        public Builder polygon(@NonNull SimplePolygon2D polygon) {
            this.polygon = polygon;
            return this;
        }


        @Deprecated
        public Builder preference(@NonNull MyPreference preference) {
            this.preference = preference;
            return this;
        }
    }
}
