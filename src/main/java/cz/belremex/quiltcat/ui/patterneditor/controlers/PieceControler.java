/*
 * Deprecated quilt-piece controller: a simple polygon extended with a numeric id, fill color,
 * group number and selection flag, so geometry and display state live in one object. setPolygon
 * replaces the vertices in place, so the instance stays the same.
 */
package cz.belremex.quiltcat.ui.patterneditor.controlers;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Preconditions;

import math.geom2d.polygon.SimplePolygon2D;
import cz.belremex.quiltcat.ui.patterneditor.model.ViewControler;
import cz.belremex.quiltcat.utility.FillColor;

@Deprecated
public class PieceControler extends SimplePolygon2D implements ViewControler {

    public int pieceId;
    /**
     * Starts null until setFillColor is called, so call setFillColor before getFillColor.
     */
    public FillColor fillColor;
    public int group = 0;

    public boolean selected = false;

    public PieceControler(@NonNull SimplePolygon2D polygon) {
        super(polygon.vertices());
    }

    @NonNull
    public FillColor getFillColor() {
        return this.fillColor;
    }

    public int getGroup() {
        return group;
    }

    @Override
    public int getId() {
        // Throws if pieceId is still zero, so setId must run first; negative ids pass here even
        // though hasId reports false for them.
        Preconditions.checkNotZero(pieceId);
        return pieceId;
    }

    @Override
    public boolean hasId() {
        return pieceId > 0;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setFillColor(@NonNull FillColor fillColor) {
        // When switching to a bitmap fill, the previous fill's color is copied into the new fill
        // as its default color.
        if (fillColor.isBitmap() && this.fillColor != null)
            fillColor.setDefaultColor(this.fillColor.getColor());

        this.fillColor = fillColor;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    @Override
    public int setId(int id) {
        this.pieceId = id;
        return id;
    }

    public void setPolygon(@NonNull SimplePolygon2D polygon) {
        vertices.clear();
        vertices.addAll(polygon.vertices());
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
