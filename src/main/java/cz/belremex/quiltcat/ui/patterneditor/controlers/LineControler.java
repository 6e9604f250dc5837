/*
 * Deprecated line controller: a geometric segment between two points that also carries an Android
 * view id through the ViewControler methods, with zero meaning no id has been assigned yet.
 */
package cz.belremex.quiltcat.ui.patterneditor.controlers;

import android.annotation.SuppressLint;

import androidx.annotation.IdRes;

import math.geom2d.Point2D;
import math.geom2d.line.LineSegment2D;
import cz.belremex.quiltcat.ui.patterneditor.model.ViewControler;

@Deprecated
public class LineControler extends LineSegment2D implements ViewControler {

    /**
     * Starts at 0, which hasId treats as unassigned.
     */
    @IdRes
    public int resourceId;

    public LineControler(final Point2D p1, final Point2D p2) {
        super(p1, p2);
    }

    @Override
    public int getId() {
        return resourceId;
    }

    @Override
    @SuppressLint("ResourceType")
    public boolean hasId() {
        return resourceId > 0;
    }

    @Override
    public int setId(@IdRes final int id) {
        this.resourceId = id;
        return id;
    }
}
