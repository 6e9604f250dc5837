package cz.belremex.quiltcat.ui.patterneditor2.view;

import android.view.MotionEvent;

import androidx.annotation.NonNull;

/** Listener for shape events. */
public interface ShapeClickListener {

    /**
     * Shape click callback.
     *
     * @param shape Shape.
     * @return Result of handling, true by default.
     */
    default boolean onShapeClick(@NonNull Shape shape) {
        // Every callback defaults to true, so implementers override only the events they care
        // about.
        return true;
    }

    /**
     * Shape long-press callback.
     *
     * @param shape Shape.
     * @return Result of handling, true by default.
     */
    default boolean onShapeLongClick(@NonNull Shape shape) {
        return true;
    }

    /**
     * Shape moved callback.
     *
     * @param shape Shape.
     * @param event Motion event.
     * @return Result of handling, true by default.
     */
    default boolean onShapeMove(@NonNull Shape shape, MotionEvent event) {
        // Receives the motion event along with the shape, so a handler can read the pointer
        // position.
        return true;
    }

    /**
     * Shape stopped moving callback.
     *
     * @param shape Shape displayed.
     * @return Result of handling, true by default.
     */
    default boolean onShapeMoveEnd(@NonNull Shape shape) {
        return true;
    }

}
