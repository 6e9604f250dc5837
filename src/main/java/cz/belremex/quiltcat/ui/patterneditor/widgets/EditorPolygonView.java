/*
 * A PolygonView bound to a PieceControler. The constructor rejects a null controler and hands it
 * to ViewControlerDefaults, which getViewControler also reads from. setXY places the view at a
 * point and refuses negative coordinates.
 */
package cz.belremex.quiltcat.ui.patterneditor.widgets;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;

import math.geom2d.Point2D;
import cz.belremex.quiltcat.ui.patterneditor.controlers.PieceControler;
import cz.belremex.quiltcat.ui.patterneditor.model.HasViewControler;
import cz.belremex.quiltcat.ui.patterneditor.model.ViewControler;

import unnamed.ViewControlerDefaults;

public class EditorPolygonView extends PolygonView implements HasViewControler{

    public EditorPolygonView(@NonNull Context context, @NonNull PieceControler controler) {
        super(context);
        Preconditions.checkNotNull(controler);
        setViewControler(controler);

    }

    @Override
    public void setXY(@NonNull Point2D point) {
        Preconditions.checkNotNull(point);
        // Because PolygonView.setPolygon positions the view through setXY, a polygon whose scaled
        // minimum plus offset is negative also fails here with IllegalArgumentException.
        Preconditions.checkArgument(point.getX() >= 0);
        Preconditions.checkArgument(point.getY() >= 0);
        setX((float) point.x());
        setY((float) point.y());
    }

    @Override
    public ViewControler getViewControler() {
        return ViewControlerDefaults.getViewControler(this);
    }

    @Override
    public void setViewControler(ViewControler controler) {
        ViewControlerDefaults.setViewControler(this, controler);
    }
}
