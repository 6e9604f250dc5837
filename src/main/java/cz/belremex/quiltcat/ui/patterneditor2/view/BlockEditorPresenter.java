/*
 * Links a block editor view to a shape interactor. The constructor gets the interactor for this
 * context and view, then installs a canvas touch listener that passes click, long click, move and
 * move-end events, with their position and tolerance, to the interactor's hit-testing methods.
 * Shape edits (add, remove, update, reorder, undo, rotation) go to the interactor, while zoom and
 * padding go straight to the view. The size stored by setEditorSize drives both percent-to-pixel
 * conversions, so it must be set before they are used; until then width and height are 0 and every
 * converted point ends at the origin.
 */
package cz.belremex.quiltcat.ui.patterneditor2.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.view.MotionEvent;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.common.base.Preconditions;

import cz.belremex.quiltcat.ui.patterneditor2.RotationParams;

import java.util.List;

import timber.log.Timber;

/** Presenter pro BlockEditorView. */
public class BlockEditorPresenter {

	public final Context context;

	public final ShapesInteractor shapesInteractor;
	public final BlockEditorView editorView;
	public int width;
	public int height;

	public BlockEditorPresenter(BlockEditorView editorView, Context context) {
		this.editorView = editorView;
		this.context = context;

		shapesInteractor = ShapesInteractor.getInstance(context, editorView);

		//nastaveni listeneru
		CanvasTouchListener touchListener = new CanvasTouchListener() {
			@Override
			public void onClickEvent(@NonNull MotionEvent event, @NonNull PointF position, float tolerance) {
				Timber.v("matrix onclick %s", editorView.getActualMatrix().toShortString());
				// The interactor gets the raw x and y plus the tolerance; finding which shape lies
				// under the point is left to it.
				shapesInteractor.findShapeAndExecuteClick(position.x, position.y, tolerance);
			}

			@Override
			public void onLongClickEvent(@NonNull MotionEvent event, PointF position, float tolerance) {
				shapesInteractor.findShapeAndExecuteLongClick(position.x, position.y, tolerance);
			}

			@Override
			public void onMoveEvent(MotionEvent event, PointF position, float tolerance) {
				shapesInteractor.findShapeAndExecuteMove(event, position, tolerance);
			}

			@Override
			public void onMoveEndEvent(MotionEvent event, PointF position, float tolerance) {
				shapesInteractor.findShapeAndExecuteMoveEnd(event, position, tolerance);
			}
		};


		this.editorView.setCanvasTouchListener(touchListener);
	}

	/**
	 * Maps a point back through the inverse of matrix, undoing its scale, translation or rotation,
	 * and returns null when the matrix cannot be inverted, for example with a zero scale. With a
	 * plain scale of 2, the point (100, 40) comes back as (50, 20).
	 */
	@VisibleForTesting
	@Nullable
	public static float[] getOriginalCoordinates(@NonNull Matrix matrix, float x, float y) {
		Matrix inverse = new Matrix();
		if (!matrix.invert(inverse)) {
			Timber.v("ShapeCircle.isPointInShape matrix.invert failed");
			return null;
		}

		float[] points = new float[]{x, y};
		float[] result = new float[2];
		inverse.mapPoints(result, points);
		return result;
	}

	public void addShape(@NonNull Shape shape) {
		shapesInteractor.addShape(shape);
	}

	public void adjustZoomScale(float amount) {
		editorView.adjustScaleFactor(amount);
	}

	public void clear() {
		shapesInteractor.clear();
	}

	public void delete(Shape shape) {
		shapesInteractor.delete(shape);
	}

	@VisibleForTesting
	public ShapesInteractor getShapesInteractor() {
		return shapesInteractor;
	}

	public void invalidate() {
		editorView.invalidate();
	}

	public void lower(Shape shape) {
		shapesInteractor.lower(shape);
	}

	public void lowerToBottom(Shape shape) {
		shapesInteractor.lowerToBottom(shape);
	}

	public void raise(Shape shape) {
		shapesInteractor.raise(shape);
	}

	public void raiseToTop(Shape shape) {
		shapesInteractor.raiseToTop(shape);
	}

	public void reorderShadows() {
		shapesInteractor.reorderShadows();
	}

	public void resetZoom() {
		editorView.resetZoom();
	}

	/**
	 * Only stores the size read by the percentToPx overloads; the view itself is not resized.
	 */
	public void setEditorSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public void setEveryShapeClickable(boolean everyShapeClickable) {
		shapesInteractor.setEveryShapeClickable(everyShapeClickable);
	}

	/**
	 * One value goes to the left and top offsets only; right and bottom are not set here.
	 */
	public void setPadding(int paddingPx) {
		setPaddingLeft(paddingPx);
		setPaddingTop(paddingPx);
	}

	public void setPaddingLeft(int paddingPx) {
		editorView.setDx(paddingPx);
	}

	public void setPaddingTop(int paddingPx) {
		editorView.setDy(paddingPx);
	}

	/**
	 * The interactor is updated first so the redraw requested afterwards sees the new rotation.
	 */
	@MainThread
	public void setRotation(RotationParams rotationParams) {

		shapesInteractor.setRotation(rotationParams);
		invalidate();
	}

	public void setShapeTouchListener(ShapeClickListener shapeClickListener) {
		shapesInteractor.setShapeTouchListener(shapeClickListener);

	}

	/**
	 * Replaces the shape list, then reorders shadows against the new list, and only then requests
	 * a single redraw.
	 */
	@MainThread
	public void setShapes(@NonNull List<Shape> shapes) {

		Preconditions.checkNotNull(shapesInteractor, "shapesInteractor is null");
		shapesInteractor.setShapes(shapes);

		shapesInteractor.reorderShadows();
		invalidate();
	}

	public void setZoomScale(float scale) {

		editorView.setScaleFactor(scale);
	}

	public void undo() {
		shapesInteractor.undo();
	}

	/**
	 * Aktualizuje existujici shape
	 */
	public boolean updateShape(@NonNull Shape newShape) {
		return shapesInteractor.updateShape(newShape);
	}

	/**
	 * Vrat pocet tvaru
	 */
	public int getShapeCount() {
		return shapesInteractor.getShapeCount();
	}

	/**
	 * Adds one at a time through addShape, so each shape reaches the interactor as a separate add.
	 */
	public void addShapes(@NonNull List<Shape> shapes) {
		for (Shape shape : shapes) {
			addShape(shape);
		}
	}

	/**
	 * Unlike addShapes, this calls the interactor's removeShape directly for each shape.
	 */
	public void removeShapes(@NonNull List<Shape> shapes) {
		for (Shape shape : shapes) {
			shapesInteractor.removeShape(shape);
		}
	}

	public void addShapes(@NonNull Shape... shapes) {
		for (Shape shape : shapes) {
			addShape(shape);
		}
	}

	/**
	 * The boolean from each updateShape is discarded, so a shape that was not updated gives no
	 * signal here.
	 */
	public void updateShapes(@NonNull List<Shape> shapes) {
		for (Shape shape : shapes) {
			updateShape(shape);
		}
	}

	/**
	 * Multiplies by screen density and truncates toward zero: at density 1.5, 3 dp gives 4.5 and
	 * returns 4.
	 */
	public int dpToPx(int dp) {
		float density = context.getResources().getDisplayMetrics().density;
		return (int) ((float) density * (float) dp);
	}

	/**
	 * Scales a copy of the path by the stored width and height, treating coordinates as fractions
	 * of the editor: in a 400 by 300 editor, (0.5, 0.5) becomes (200, 150). The argument path is
	 * left unchanged.
	 */
	@NonNull
	public Path percentToPx(Path path) {
		//prevedeni cesty
		Matrix matrix = new Matrix();
		Path path2 = new Path(path);
		matrix.setScale(width, height);
		path2.transform(matrix);
		return path2;
	}

	/**
	 * Scales a copy of the path by the display density.
	 */
	@NonNull
	public Path dpToPx(@NonNull Path sourcePath) {
		//prevedeni cesty
		Matrix matrix = new Matrix();
		Path path2 = new Path(sourcePath);
		float scale = context.getResources().getDisplayMetrics().density;
		matrix.setScale(scale, scale);
		path2.transform(matrix);

		return path2;
	}

	/**
	 * The same fraction-to-pixel mapping for one point, returned as a new PointF: (0.25, 0.5) in a
	 * 400 by 300 editor gives (100, 150).
	 */
	@NonNull
	public PointF percentToPx(@NonNull PointF pointF) {
		return new PointF(pointF.x * width, pointF.y * height);
	}

	public int getHeight() {
		return height;
	}

	public int getWidth() {
		return width;
	}
}
