/*
 * Callbacks a canvas uses to report clicks, long clicks, moves and the end of a move, each with
 * the native event, a target position and a hit tolerance.
 */
package cz.belremex.quiltcat.ui.patterneditor2.view;

import android.graphics.PointF;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

public interface CanvasTouchListener {

	/** Kliknuti na souradnice v targetPosition */
	void onClickEvent(@NonNull MotionEvent event, @NonNull PointF targetPosition, float tolerance);

	void onLongClickEvent(@NonNull MotionEvent nativeEvent, @NonNull PointF targetPosition, float tolerance);

	void onMoveEvent(MotionEvent nativeEvent, @NonNull PointF targetPosition, float tolerance);

	void onMoveEndEvent(MotionEvent nativeEvent, @NonNull PointF targetPosition, float tolerance);
}
