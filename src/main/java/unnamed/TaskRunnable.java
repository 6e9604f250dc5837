/*
 * Runnable that does one of three jobs, chosen by kind; target and payload must be the types that
 * branch casts them to. Kind 0 draws the block editor pieces into a square tile, repeats it 4×4
 * and posts the bitmap to previewData. Kind 1 runs a task and then releases a semaphore and
 * schedules the next task. Any other kind draws one piece as a single-page PDF template with a
 * seam-allowance outline and a label footer. It writes the PDF to the cache directory and posts
 * the file path to pdfName.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.pdf.PdfDocument;
import android.print.PrintAttributes;
import android.print.pdf.PrintedPdfDocument;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.google.common.base.Preconditions;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;
import math.geom2d.AffineTransform2D;
import math.geom2d.Box2D;
import math.geom2d.Point2D;
import math.geom2d.line.LineSegment2D;
import math.geom2d.polygon.SimplePolygon2D;
import cz.belremex.quiltcat.domain.math.utils.GeomUtils;
import cz.belremex.quiltcat.domain.math.utils.UtilitySimplePolygon2D;
import cz.belremex.quiltcat.quilt.Unit;
import cz.belremex.quiltcat.ui.pattern_info.cutting.PatternCutViewModel;
import cz.belremex.quiltcat.ui.pattern_info.cutting.PieceUI;
import cz.belremex.quiltcat.ui.patterneditor2.BlockEditorViewModel;
import cz.belremex.quiltcat.ui.patterneditor2.EditorPiece;
import cz.belremex.quiltcat.ui.patterneditor2.QxTransformations;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Semaphore;

import timber.log.Timber;

public final class TaskRunnable implements Runnable {
    /**
     * 0 selects the preview, 1 the semaphore-guarded task and every other value the PDF; a
     * mismatched target or payload fails with ClassCastException.
     */
    public final int kind;
    public final Object payload;
    public final Object target;

    public TaskRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                BlockEditorViewModel.ActionHandler handler = (BlockEditorViewModel.ActionHandler) this.target;
                BlockEditorViewModel blockEditorViewModel = handler.viewModel;
                MutableLiveData<Bitmap> bitmapLiveData = blockEditorViewModel.previewData;

                Context context = (Context) this.payload;
                Resources res = context.getResources();
                int blockWidth = res.getDisplayMetrics().widthPixels;
                int blockHeight = res.getDisplayMetrics().heightPixels;
                // The smaller screen side is used so the square preview fits either orientation,
                // e.g. 1080×2340 gives 1080.
                final int displaySize = Math.min(blockHeight, blockWidth);

                // Integer division: 1080/4 = 270. For a size not divisible by 4, e.g. 1082, the
                // four tiles cover 1080 px and leave a 2 px strip unpainted on the right and
                // bottom.
                int blockSize = displaySize / 4;
                Bitmap block = Bitmap.createBitmap(blockSize, blockSize, Bitmap.Config.ARGB_8888);
                Canvas blockCanvas = new Canvas(block);
                int strokeWidth = BlockEditorViewModel.dpToPx(context,  1.0F);
                for (EditorPiece p : (ArrayList<EditorPiece>) blockEditorViewModel.editorPieces) {

                    // Scaling by blockSize maps unit coordinates onto the tile: a vertex at (0.5,
                    // 1) lands at (135, 270) in a 270 px tile.
                    Path path = QxTransformations.toPath(p.getUnifiedPolygon());

                    Path transformedPath = new Path();
                    Matrix matrix = new Matrix();
                    matrix.setScale(blockSize, blockSize);
                    path.transform(matrix, transformedPath);

                    Paint p1 = new Paint();
                    p1.setStyle(Paint.Style.FILL_AND_STROKE);
                    p1.setColor(p.getColor());

                    // When a fabric bitmap exists for the color, a repeating shader paints it
                    // instead of the flat color; otherwise the solid color fills the piece.
                    Bitmap fabricBitmap = blockEditorViewModel.getFabricBitmap(p.getColor());
                    if (fabricBitmap != null) {
                        p1.setShader(new BitmapShader(fabricBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
                    }
                    // With FILL_AND_STROKE, each piece extends half the 1 dp stroke beyond its
                    // outline.
                    p1.setStrokeWidth(strokeWidth);

                    // Pieces are drawn in list order, so later pieces cover earlier ones where
                    // they overlap.
                    blockCanvas.drawPath(transformedPath, p1);
                }

                Bitmap bitmap = Bitmap.createBitmap(displaySize, displaySize, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);

                int patterSize = 4;
                // i is the column and j the row: tile (i, j) is drawn at (i·270, j·270) for a 270
                // px tile.
                for (int i = 0; i < patterSize; i++) {
                    for (int j = 0; j < patterSize; j++) {
                        canvas.drawBitmap(block, i * block.getWidth(), j * block.getHeight(), null);
                    }
                }
                // The tile is recycled only after all 16 copies are drawn. postValue lets this
                // worker thread hand the bitmap to LiveData observers on the main thread.
                block.recycle();
                bitmapLiveData.postValue(bitmap);
                return;
            }
            case 1: {
                SemaphoreReleaser this_ = (SemaphoreReleaser) this.target;
                Runnable task = (Runnable) this.payload;

                Semaphore semaphore = this_.semaphore;
                try {
                    // A finally block returns the permit and calls scheduleNext even when the task
                    // throws; that exception still propagates after both calls.
                    task.run();
                } finally {
                    semaphore.release();
                    this_.scheduleNext();
                }
                return;
            }
            default: {
                PatternCutViewModel patternCutViewModel = (PatternCutViewModel) this.target;
                PieceUI pieceUI = (PieceUI) this.payload;
                Timber.d("createTemplatePdfInternal %s", pieceUI);
                // The page is 300 dpi and monochrome. Its minimum margins are 197 mils
                // (thousandths of an inch) on every side, and the media size comes from the user
                // preference.
                PrintAttributes attributes = new PrintAttributes.Builder()
                        .setMediaSize(patternCutViewModel.preference.getPageSize())
                        .setResolution(new PrintAttributes.Resolution("pdf", "pdf", 300, 300))
                        .setMinMargins(new PrintAttributes.Margins(197, 197, 197, 197))
                        .setColorMode(PrintAttributes.COLOR_MODE_MONOCHROME)
                        .build();

                PrintedPdfDocument pdfDocument = new PrintedPdfDocument(patternCutViewModel.getApplication(), attributes);

                PdfDocument.Page page = pdfDocument.startPage(1);

                Canvas pageCanvas = page.getCanvas();
                // Density 72 makes one canvas unit one PDF point, which matches the point values
                // that toPoints produces.
                pageCanvas.setDensity(72);
                // This save is undone after both branches, so the label footer is drawn without
                // the margin translation.
                pageCanvas.save();


                float margin = PatternCutViewModel.toPoints(5.0F);
                pageCanvas.translate(margin, margin);

                // This one-element array is only a logging argument.
                Object[] finalPieceUI = new Object[] {pieceUI};

                Timber.d("createTemplatePdfCanvas %s", finalPieceUI);

                float stroke =   PatternCutViewModel.zeroPointFourMm;
                float strokeAllowance = PatternCutViewModel.zeroPointTwoMm;
                final float dashDrawLineLength = PatternCutViewModel.fourMm;
                final float dashSkipLineLength = PatternCutViewModel.oneMm;

                // right triangle drawn twice, the second copy rotated by 180° around the middle of its hypotenuse
                if (pieceUI.getShape() == 6200) {

                    if (pieceUI.getShape() != 6200) {
                        throw new IllegalArgumentException("Nelze vytisknout tvar shape " + pieceUI.getShape());
                    }
                    // The first entry of the dimension list is the length of both legs of the
                    // triangle.
                    if (pieceUI.getPatchSize() == null) throw new IllegalArgumentException("piece.getPatchSize() is null");
                    if (pieceUI.getPatchSize().getRozmery() == null) throw new IllegalArgumentException("piece.getPatchSize().getRozmery() is null");

                    double sideLenght = pieceUI.getPatchSize().getRozmery().get(0);
                    SimplePolygon2D poly = new SimplePolygon2D();
                    // Vertices (s,0), (0,0), (0,s) put the right angle at the origin with legs on
                    // the axes, so the hypotenuse runs from (s,0) to (0,s).
                    poly.addVertex(new Point2D(sideLenght, 0));
                    poly.addVertex(new Point2D(0, 0));
                    poly.addVertex(new Point2D(0, sideLenght));

                    float seamAllowance = patternCutViewModel.preference.getAllowance();

                    double blockSize = PatternCutViewModel.toPoints(patternCutViewModel.blockSize);
                    double seamAllowancePixel = PatternCutViewModel.toPoints(seamAllowance);

                    // The unit shape is scaled to points by the block size, e.g. a side of 0.5 and
                    // a block of 360 pt give 180 pt legs.
                    AffineTransform2D t =
                            AffineTransform2D.createScaling(blockSize, blockSize);

                    SimplePolygon2D shape = poly.transform(t);
                    // The solid outline is the shape grown by the seam allowance; the dashed
                    // outline drawn later is the unextended shape.
                    SimplePolygon2D extendedShape =
                            UtilitySimplePolygon2D.offsetShape(shape, seamAllowancePixel);

                    Box2D box = extendedShape.boundingBox();

                    // Moves the bounding box's minimum corner of the offset shape to the origin.
                    // In this branch the margin comes only from the earlier canvas translation.
                    AffineTransform2D at = AffineTransform2D.createTranslation(
                            -box.getMinX(), -box.getMinY());

                    // The pivot is the midpoint of the offset shape's hypotenuse, moved by the
                    // same translation. Rotating 180° about it puts a second copy across the
                    // shared hypotenuse, so the two triangles together form a square.
                    LineSegment2D prepona = UtilitySimplePolygon2D.getPrepona(extendedShape);
                    Point2D first = prepona.firstPoint();
                    Point2D end = prepona.lastPoint();

                    Point2D center = new Point2D(
                            (first.getX() + end.getX()) / 2,
                            (first.getY() + end.getY()) / 2).transform(at);



                    Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
                    p.setColor(Color.BLACK);
                    p.setStyle(Paint.Style.STROKE);
                    p.setStrokeJoin(Paint.Join.ROUND);
                    p.setStrokeWidth(stroke);
                    GeomUtils.draw(extendedShape.transform(at), pageCanvas, p);

                    // save and restore limit the rotation to the second copy; the dashed pass
                    // below repeats the same pattern.
                    pageCanvas.save();
                    pageCanvas.rotate(180, (float) center.getX(), (float) center.getY());
                    GeomUtils.draw(extendedShape.transform(at), pageCanvas, p);
                    pageCanvas.restore();

                    // Dashes are 4 mm on and 1 mm off, in the view model's point constants, drawn
                    // gray and thinner than the solid outline.
                    float[] intervals = {dashDrawLineLength, dashSkipLineLength};
                    DashPathEffect dashPathEffect = new DashPathEffect(intervals, 0);

                    p.setPathEffect(dashPathEffect);
                    p.setColor(Color.GRAY);
                    p.setStrokeWidth(strokeAllowance);

                    // The same translation is applied to the unextended shape, so it stays aligned
                    // inside the offset outline.
                    GeomUtils.draw(shape.transform(at), pageCanvas, p);

                    pageCanvas.save();
                    pageCanvas.rotate(180, (float) center.getX(), (float) center.getY());
                    GeomUtils.draw(shape.transform(at), pageCanvas, p);
                    pageCanvas.restore();
                }

                else {
                    if (pieceUI.getPatch() == null) throw new IllegalArgumentException("piece.getPatch() is null");

                    // Other shapes use the patch polygon directly, which must be non-null. It goes
                    // through the same scale, offset and translate steps as the triangle.
                    SimplePolygon2D shape = pieceUI.getPatch().getPolygon();
                    float seamAllowance = patternCutViewModel.preference.getAllowance();

                    double blockSize = PatternCutViewModel.toPoints(patternCutViewModel.blockSize);
                    double seamAllowancePixel = PatternCutViewModel.toPoints(seamAllowance);

                    AffineTransform2D t =
                            AffineTransform2D.createScaling(blockSize, blockSize);

                    SimplePolygon2D transformedShape = shape.transform(t);
                    SimplePolygon2D extendedTransformedShape =
                            UtilitySimplePolygon2D.offsetShape(transformedShape, seamAllowancePixel);

                    Box2D box = extendedTransformedShape.boundingBox();

                    // Here the margin is added to the translation on top of the canvas's own
                    // margin translation, so the shape starts two margins from the page corner.
                    AffineTransform2D at = AffineTransform2D.createTranslation(
                            -box.getMinX() + margin, -box.getMinY() + margin);


                    Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
                    p.setColor(Color.BLACK);
                    p.setStyle(Paint.Style.STROKE);
                    p.setStrokeJoin(Paint.Join.ROUND);
                    p.setStrokeWidth(stroke);

                    GeomUtils.draw(extendedTransformedShape
                            .transform(at), pageCanvas, p);

                    float[] intervals = {dashDrawLineLength, dashSkipLineLength};
                    DashPathEffect dashPathEffect = new DashPathEffect(intervals, 0);

                    p.setPathEffect(dashPathEffect);
                    p.setColor(Color.GRAY);
                    p.setStrokeWidth(strokeAllowance);

                    GeomUtils.draw(transformedShape.transform(at), pageCanvas, p);

                }

                pageCanvas.restore();

                Context c = patternCutViewModel.getApplication();
                Date date = Calendar.getInstance().getTime();
                // The creation date uses the default locale's medium format; the year comes from a
                // "yyyy" pattern.
                DateFormat mediumDateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault());
                SimpleDateFormat yearDateFormat = new SimpleDateFormat("yyyy");
                String currentDate = mediumDateFormat.format(date);
                String currentDateYear = yearDateFormat.format(date);

                // The label is inflated without a parent and is never attached to a window, so it
                // has to be measured, laid out and drawn by hand below.
                View view = ((LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pdf_label_piece, null);

                TextView tv_created = view.findViewById(R.id.text_view_created);
                Preconditions.checkNotNull(tv_created).setText(currentDate);

                TextView tv_verze = view.findViewById(R.id.text_view_verze);
                Preconditions.checkNotNull(tv_verze).setText("2.6.11");

                TextView tv_pattern_size = view.findViewById(R.id.text_view_pattern_size);
                Preconditions.checkNotNull(tv_pattern_size).setText(Unit.toString(patternCutViewModel.preference.getUnit(), patternCutViewModel.blockSize));

                TextView tv_seam_allowance = view.findViewById(R.id.text_view_seam_allowance);
                Preconditions.checkNotNull(tv_seam_allowance).setText(patternCutViewModel.preference.getAllowanceStringValue(c));

                TextView tv_rok = view.findViewById(R.id.text_view_rok);
                Preconditions.checkNotNull(tv_rok).setText(currentDateYear);

                int allowedWidth = pageCanvas.getWidth();
                int allowedHeight = pageCanvas.getHeight();
                // AT_MOST lets the label take its natural size, capped at the page size.
                int widthSpec = View.MeasureSpec.makeMeasureSpec(allowedWidth, View.MeasureSpec.AT_MOST);
                int heightSpec = View.MeasureSpec.makeMeasureSpec(allowedHeight, View.MeasureSpec.AT_MOST);
                view.measure(widthSpec, heightSpec);
                view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
                // position view at bottom
                int bottomDelta = pageCanvas.getHeight() - view.getMeasuredHeight();
                pageCanvas.save();
                pageCanvas.translate(0, bottomDelta);
                view.draw(pageCanvas);
                pageCanvas.restore();


                // The page has to be finished before writeTo, or it is not written to the file.
                pdfDocument.finishPage(page);

                Object[] finalFile = new Object[1];

                // The file name is fixed, so each run replaces the previous template in the cache
                // directory.
                File file1 = new File(patternCutViewModel.getApplication().getCacheDir(), "template.pdf");
                //noinspection ResultOfMethodCallIgnored
                file1.delete();
                // If writing fails, the exception is only recorded through QxFirebaseCrashlytics
                // and pdfName gets no new value.
                try {
                    OutputStream output = new FileOutputStream(file1, false);
                    pdfDocument.writeTo(output);
                    output.close();
                    pdfDocument.close();
                    finalFile[0] = file1.getAbsolutePath();
                    Timber.d("createTemplatePdfInternal post value %s", finalFile);
                    // postValue hands the absolute path to observers on the main thread.
                    patternCutViewModel.pdfName.postValue(file1.getAbsolutePath());
                } catch (FileNotFoundException e) {
                    QxFirebaseCrashlytics.recordException(e, file1.getAbsolutePath());
                } catch (Exception e) {
                    QxFirebaseCrashlytics.recordException(e);
                }

                break;
            }
        }
    }
}
