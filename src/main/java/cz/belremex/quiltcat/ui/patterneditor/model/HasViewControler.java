/*
 * Contract for views that carry a controler of type T and can be moved to a point.
 */
package cz.belremex.quiltcat.ui.patterneditor.model;

import androidx.annotation.NonNull;

import math.geom2d.Point2D;

public interface HasViewControler<T extends ViewControler>{

    T getViewControler();

    void setViewControler(@NonNull T viewControler);

    void setXY(@NonNull Point2D point);
}
