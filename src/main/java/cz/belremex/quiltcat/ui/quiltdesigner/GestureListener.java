/*
 * Claims every touch-down by returning true from onDown; all other gestures keep the default
 * handling.
 */
package cz.belremex.quiltcat.ui.quiltdesigner;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class GestureListener extends GestureDetector.SimpleOnGestureListener {

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }
}
