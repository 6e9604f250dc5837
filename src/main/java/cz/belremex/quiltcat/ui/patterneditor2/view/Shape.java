/*
 * Base for shapes drawn in the block editor: subclasses supply hit testing and bounds, while this
 * class keeps interaction flags, paints, position, tag and the link to a source piece. A generic
 * Builder collects settings and the constructor copies them field by field, so builder defaults
 * decide a new shape's behaviour. Paints are resolved through a PaintManager at draw time.
 * Animators queued with addAnimator run as one set the next time draw reaches this class; while
 * that set runs, invalidate requests are dropped, and when it ends the flag and the queue are
 * cleared.
 */
package cz.belremex.quiltcat.ui.patterneditor2.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import cz.belremex.quiltcat.ui.patterneditor2.EditorPiece;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Contract;

import timber.log.Timber;

@SuppressWarnings("unchecked")
public abstract class Shape {
	public static final int XX = 1;

	/**
	 * Shadow color, radius and offsets are fixed values shared by all shapes as protected
	 * constants.
	 */
	protected static final int shadowColor = android.graphics.Color.BLACK;
	protected static final float shadorRadius = 7f;
	protected static final float shadowDx = 10f;
	protected static final float shadowDy = 10f;
	/**
	 * Queue of animators for the next draw; it is emptied when the set started from it ends.
	 */
	protected final List<Animator> animators = new ArrayList<>();
	protected boolean isAlwaysClickable = false;
	public final EditorPiece source;
	protected boolean isSelected;
	protected String group;
	protected float clickTolerance;
	protected boolean isDragable;
	/**
	 * Stops startAnimations from starting a second set and makes invalidate skip redraws while a
	 * set runs.
	 */
	protected boolean isAnimationStarted = false;

	protected boolean isAnimationPlayTogether;
	protected PointF position;
	protected boolean isShadow;
	protected boolean isClickable;
	protected boolean isLongClickable;
	protected boolean isVisible = true;

	public BlockEditorView editorView;
	public int actionNumber = 0;
	public PaintParameters fillPaint;
	public PaintParameters strokePaint;
	public Object tag;

	/**
	 * Copies builder values by reference, so the position PointF and the paint parameters stay
	 * shared with the builder and with whoever passed them in; editorView is not set here and has
	 * to be attached through setEditorView.
	 */
	@Contract(pure = true)
	public Shape(@NonNull Builder<?> builder) {
		this.fillPaint = builder.paintFill;
		this.strokePaint = builder.paintStroke;

		this.isClickable = builder.clickableFlag;
		this.isDragable = builder.dragableFlag;
		this.isLongClickable = builder.longClickableFlag;
		this.group = builder.group;
		this.isShadow = builder.shadowFlag;
		this.isSelected = builder.selectedFlag;
		this.tag = builder.tag;
		this.clickTolerance = builder.clickToleranceValue;
		this.position = builder.position;
		this.isAnimationPlayTogether = builder.playAnimationTogetherFlag;
		this.source = builder.source;

		this.isAlwaysClickable = builder.isAlwaysClickable;

	}

	public abstract boolean containsPoint(float x, float y);

	/** Prevod z dpx do px */
	public static int dpToPx(@NonNull Context context, float cpx) {
		// Truncates toward zero: density 2.0 with 7.5 gives 15, and density 1.5 with 5 gives 7.
		float density = context.getResources().getDisplayMetrics().density;
		return (int) ((float) density * (float) cpx);
	}

	/** prevede cestu do souradnic px*/
	@NonNull
	public static Path dpToPx(@NonNull Context contextRef, @NonNull Path srcPath) {

		//prevedeni cesty
		float density = contextRef.getResources().getDisplayMetrics().density;
		// Scales a copy, so the caller's path keeps its dp coordinates.
		Matrix matrix = new Matrix();
		Path path = new Path(srcPath);
		matrix.setScale(density, density);
		path.transform(matrix);

		return path;
	}

	/**
	 * Float result without rounding: 45 px at density 2 gives 22.5.
	 */
	public static float pxToDp(@NonNull Context context, int cpx) {
		float density = context.getResources().getDisplayMetrics().density;
		return cpx / density;
	}

	/**
	 * Add animator to the list of animators that will be started on the next draw
	 */
	public void addAnimator(@NonNull Animator animator) {
		animators.add(animator);
	}

	/**
	 * Subclasses must call through, as this is where queued animators start; nothing is drawn
	 * here.
	 */
	@CallSuper
	public void draw(@NonNull Canvas canvas, PaintManager paintManager) {
		if (!animators.isEmpty()) {
			startAnimations();
		}
	}

	public final int getActionNumber() {
		return actionNumber;
	}

	/**
	 * Boxed, so a shape without fill parameters returns null instead of a color.
	 */
	public Integer getFillColor() {
		return fillPaint !=null ?fillPaint.getColor():null;
	}

	/**
	 * Reads the group from the source piece, giving 0 when there is none.
	 */
	public int getGroup() {
		return source != null ? source.getGroup() : 0;
	}

	public abstract float getMinX();

	public abstract float getMinY();

	/**
	 * Returns the fill paint and then the stroke paint, skipping any that is unset, so the array
	 * has one or two entries; each comes from the PaintManager cache, which builds it with
	 * createPaint on a miss. Throws when the manager is null or both parameters are missing.
	 */
	@NonNull
	public final Paint[] getPaints(@NonNull PaintManager paintManager) {

		if (paintManager==null) {
			throw new IllegalStateException("PaintManager is not set");
		}

		List<Paint> paints = new ArrayList<>();
		if (fillPaint != null){
			paints.add(paintManager.get(fillPaint));
		}
		if (strokePaint!=null) {
			paints.add(paintManager.get(strokePaint));
		}
		if (paints.isEmpty()){
			throw  new IllegalStateException("No paints set");
		}
		return paints.toArray(new Paint[0]);
	}

	public final EditorPiece getSource() {
		return source;
	}

	public final Object getTag() {
		return tag;
	}

	/**
	 * Redraws through the attached view unless an animation set is running; without a view it only
	 * logs.
	 */
	public final void invalidate() {
		if (editorView != null) {
			if (!isAnimationStarted) {
				editorView.invalidate();
			}
		} else {
			Timber.e("invalidate: view is null");
		}
	}

	public boolean isAlwaysClickable() {
		return isAlwaysClickable;
	}

	public final boolean isAnimationStarted() {
		return isAnimationStarted;
	}

	public final boolean isClickable() {
		return isClickable;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public boolean isShadow() {
		return isShadow;
	}

	public final boolean isVisible() {
		return isVisible;
	}

	/**
	 * Offsets the shared position in place, so the PointF given to the builder moves too;
	 * overrides must call through. Throws if no position was set.
	 */
	@CallSuper
	public void move(int horizontal, int vertical) {

		if (position==null) {
			throw new IllegalStateException("Position is not set");
		}

		position.offset(horizontal, vertical);
	}

	/**
	 * For callers that need a source: throws IllegalStateException instead of returning null as
	 * getSource does.
	 */
	@NonNull
	public final EditorPiece requiredSource() {
		if (source==null) {
			throw new IllegalStateException("Source is not set");
		}
		return  source;
	}

	public final void setActionNumber(int actionNumber) {
		this.actionNumber = actionNumber;
	}

	public void setAnimationPlayTogether(boolean playTogether) {
		this.isAnimationPlayTogether = playTogether;
	}

	/**
	 * Gives fill and stroke the same color; because PaintParameters writes into its builder, any
	 * other shape sharing those parameters changes too.
	 */
	public void setColor(int color) {
		if (fillPaint != null) {
			fillPaint.setColor(color);
		}
		if (strokePaint != null) {
			strokePaint.setColor(color);
		}
	}

	public void setEditorView(@NonNull BlockEditorView blockEditorView) {
		editorView = blockEditorView;
	}

	public final void setGroup(String group) {
		this.group = group;
	}

	public final void setPaintFill(PaintParameters fillPaint) {
		this.fillPaint = fillPaint;
	}

	public final void setPaintStroke(PaintParameters strokePaint) {
		this.strokePaint = strokePaint;
	}

	/** Set selected on current shape and on source */
	public void setSelected(boolean selected) {
		isSelected = selected;
		if (source != null) {
			source.setSelected(selected);
		}
	}

	public final void setShadow(boolean shadow) {
		isShadow = shadow;
	}

	public final void setTag(Object tag) {
		this.tag = tag;
	}

	public void setVisible(boolean visible) {
		isVisible = visible;
	}

	/**
	 * Starts the queued animators once as a single set, together or one after another depending on
	 * isAnimationPlayTogether; a call while a set is running returns at once.
	 */
	public void startAnimations() {

		if (isAnimationStarted) {
			return;
		}

		// Set before the set is built, so draws and invalidate calls during the run see it.
		isAnimationStarted = true;

		AnimatorSet animatorSet = new AnimatorSet();
		if (isAnimationPlayTogether) {
			animatorSet.playTogether(animators);
		} else {
			animatorSet.playSequentially(animators);
		}
		animatorSet.addListener(new AnimatorListenerAdapter() {

			@Override
			public void onAnimationStart(Animator arg0) {
				Timber.d("onAnimationStart");
			}

			@Override
			public void onAnimationStart(@NonNull Animator animation, boolean isReverse) {
				Timber.v("onAnimationStart isReverse=%b", isReverse);
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
				Timber.v("onAnimationRepeat");
			}

			@Override
			public void onAnimationResume(Animator animation) {
				Timber.v("onAnimationResume");
			}

			@Override
			public void onAnimationPause(Animator animation) {
				Timber.v("onAnimationPause");
			}

			@Override
			public void onAnimationEnd(@NonNull Animator animation, boolean isReverse) {

				Timber.v("onAnimationEnd isReverse=%b", isReverse);

				// Both end overloads reset the flag and empty the queue, so later draws start
				// nothing until new animators are added.
				isAnimationStarted = false;
				//reset all animators
				animators.clear();

			}

			@Override
			public void onAnimationEnd(Animator animation) {
				Timber.d("onAnimationEnd");
				isAnimationStarted = false;
				//reset all animators
				animators.clear();
			}

			@Override
			public void onAnimationCancel(Animator animator) {
				Timber.d("onAnimationCancel");
			}
		});
		// Started once the listener is in place, so a set that ends at once still clears the flag.
		animatorSet.start();
	}

	/**
	 * Defaults are clickable, long-clickable and draggable, tolerance 10, animations played
	 * together and no paints; at least one paint must be set for getPaints to succeed.
	 */
	public abstract static class Builder<T extends Shape> {
		public PaintParameters paintFill = null;
		public PaintParameters paintStroke = null;
		public boolean clickableFlag = true;
		public boolean longClickableFlag = true;

		public String group;
		public boolean shadowFlag = false;
		public boolean selectedFlag = false;
		public boolean dragableFlag = true;
		public boolean isAlwaysClickable = false;

		public Object tag;
		public int clickToleranceValue = 10;
		public boolean playAnimationTogetherFlag = true;
		public PointF position;
		public EditorPiece source;

		public Builder<T> alwaysClickable(boolean isAlwaysClickable) {
			this.isAlwaysClickable = isAlwaysClickable;
			return this;
		}

		/**
		 * Each subclass builder returns its concrete shape.
		 */
		public abstract T build();

		public Builder<T> clickTolerance(int clickTolerance) {
			this.clickToleranceValue = clickTolerance;
			return this;
		}

		public Builder<T> clickable(boolean isClickable) {
			this.clickableFlag = isClickable;
			return this;
		}

		public Builder<T> dragable(boolean dragable) {
			this.dragableFlag = dragable;
			return this;
		}

		public Builder<T> group(String group) {
			this.group = group;
			return this;
		}

		public Builder<T> longClickable(boolean longClickable) {
			this.longClickableFlag = longClickable;
			return this;
		}

		public Builder<T> paintFill(@NonNull PaintParameters paintFill) {

			this.paintFill = paintFill;
			return this;
		}

		public Builder<T> paintStroke(@NonNull PaintParameters paintStroke) {
			this.paintStroke = paintStroke;
			return this;
		}

		public Builder<T> playAnimationTogether(boolean playTogether) {
			this.playAnimationTogetherFlag = playTogether;
			return this;
		}

		public Builder<T> position(@NonNull PointF position) {
			this.position = position;
			return this;
		}

		public Builder<T> selected(boolean isSelected) {
			this.selectedFlag = isSelected;
			return this;
		}

		public Builder<T> shadow(boolean isShadow) {
			this.shadowFlag = isShadow;
			return this;
		}

		public Builder<T> source(@NonNull EditorPiece source) {
			this.source = source;
			return this;
		}

		public Builder<T> tag(Object tag) {
			this.tag = tag;
			return this;
		}
	}
}
