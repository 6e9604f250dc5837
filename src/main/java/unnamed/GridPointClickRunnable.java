/*
 * Handles a click on a grid point of the block editor by driving the line-drawing state held in
 * the view model. The first click starts a line at the clicked point. Clicking the starting point
 * again finishes the shape with the current colour. Any other point is appended to the point list
 * and the view model's path, and the scaled polyline shape is created on the second point or
 * updated afterwards, then the shapes are republished. A positive auto-close count also finishes
 * the drawing once that many points are reached.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.PointF;

import com.google.common.base.Preconditions;

import cz.belremex.quiltcat.ui.patterneditor2.BlockEditorViewModel;
import cz.belremex.quiltcat.ui.patterneditor2.view.PaintParameters;
import cz.belremex.quiltcat.ui.patterneditor2.view.ShapeCircle;
import cz.belremex.quiltcat.ui.patterneditor2.view.ShapeLines;

import java.util.ArrayList;

import timber.log.Timber;

/**
 * Odpovida na click do editoru, za nejakych okolnosti vyvola kresleni cary
 */
public final class GridPointClickRunnable implements Runnable {

    public final BlockEditorViewModel viewModel;
    public final Context context;
    public final ShapeCircle shape;

    public GridPointClickRunnable(BlockEditorViewModel viewModel, Context context, ShapeCircle shape) {
        this.viewModel = viewModel;
        this.context = context;
        this.shape = shape;
    }

    @Override
    public final void run() {

            Timber.d("clickOnGridPoint %s", shape.getTag().toString());

            final BlockEditorViewModel.LineDrawing lineDrawing = viewModel.lineDrawing;

            // The drawing state is shared across clicks, so each run sees the points gathered by
            // earlier runs.
            if (!lineDrawing.isLineDrawing()) {
                // start drawing
                lineDrawing.lineStart(context, shape);
            } else {
                // continue drawing
                if (lineDrawing.isStartingPoint(shape)) {
                    lineDrawing.finishDrawing(context, shape, viewModel.currentColor);
                } else {
                    Timber.d("lineDrawingContinue: %s", shape.getTag().toString());
                    final int strokeColor = lineDrawing.strokeColor;
                    final int lineWidth = lineDrawing.lineWidth;

                    final ArrayList<PointF> points = lineDrawing.points;
                    final BlockEditorViewModel model = viewModel;

                    // One stored point means only the start exists, so no ShapeLines object has
                    // been built yet.
                    if (points.size() == 1) {
                        Timber.i("Draw first part of shape to point %s", shape.getTag().toString());
                        Preconditions.checkArgument(shape.getTag() != null, "Shape tag is null");
                        // The grid point's coordinates travel in the shape's tag, so the tag must
                        // hold a PointF.
                        final PointF point = (PointF) shape.getTag();
                        points.add(point);
                        model.linePath.lineTo(point.x, point.y);
                        // pridavame novou linku, protoze jeste zadna neexistuje
                        lineDrawing.lines = (ShapeLines) ShapeLines.builder()
                            .points(scalePointsOf(model, points))
                            .paintStroke(PaintParameters.builder().color(strokeColor).strokeWidth(lineWidth).strokeJoin(Paint.Join.ROUND).build())
                            .shadow(true)
                            .build();
                        // ma existovat shape
                        model.drawingShapes.add(lineDrawing.lines);
                        model.publishShapes();
                    } else {
                        Timber.i("Draw next part of shape to point %s", shape.getTag().toString());
                        Preconditions.checkArgument(shape.getTag() != null, "Shape tag is null");
                        final PointF point = (PointF) shape.getTag();
                        Preconditions.checkNotNull(point, "Shape tag is not set");
                        points.add(point);
                        model.linePath.lineTo(point.x, point.y);
                        Preconditions.checkNotNull(lineDrawing.lines, "Linka is null, ale tady uz musi existovat");
                        // Later points reuse the existing ShapeLines and only replace its points
                        // with the rescaled full list.
                        lineDrawing.lines
                            .points(scalePointsOf(model, points));
                        model.publishShapes();
                    }

                    // With autoCloseValue 4, the click that brings the line point list to four
                    // entries finishes the drawing; zero or less turns this off.
                    if ((viewModel.autoCloseValue > 0) && (lineDrawing.getLinePointList().size() == viewModel.autoCloseValue)) {
                        lineDrawing.finishDrawing(context, shape, viewModel.currentColor);
                    }

                }
            }
    }

    /**
     * Turns the raw points into line segments and scales them by the smaller editor dimension; for
     * example, an 800 by 600 editor scales by 600.
     */
    private static ArrayList<PointF> scalePointsOf(BlockEditorViewModel model, ArrayList<PointF> points) {
        return BlockEditorViewModel.scalePoints(model, BlockEditorViewModel.toLineSegments(model, points),
                Math.min(model.editorHeight, model.editorWidth));
    }
}
