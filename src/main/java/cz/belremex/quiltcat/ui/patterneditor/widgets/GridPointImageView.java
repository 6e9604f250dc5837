/*
 * Image view for one grid point that draws a radio-button icon chosen by its Status. The
 * constructor generates a fresh view id and writes it to both the view and its PointControler,
 * which links the controler back to this view. setStatus redraws only when the status changes, and
 * onDraw picks the drawable and opacity for the current status.
 */
package cz.belremex.quiltcat.ui.patterneditor.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.common.base.Preconditions;

import cz.belremex.quiltcat.R;
import math.geom2d.Point2D;
import cz.belremex.quiltcat.ui.patterneditor.controlers.PointControler;

public class GridPointImageView extends AppCompatImageView {

   // STAVY
    public enum Status{
        PRISTUPNY,
        PRVNI,
        POUZITY
    }

    public GridPointImageView(@NonNull Context context, @NonNull PointControler controler) {
        super(context);
        Preconditions.checkNotNull(controler);
        // A controler that already has an id fails with IllegalStateException, so each controler
        // is bound to at most one view built here.
        Preconditions.checkState(controler.getId() == 0);
        int id = ImageView.generateViewId();
        setId(id);
        controler.setId(id);
        // The view starts as PRISTUPNY, regardless of the controler's own status.
        status = Status.PRISTUPNY;
    }
    
    @Override
    public void onDraw(Canvas canvas) {

        Drawable drawableTrick = null;

        float alpha = 1.0f;

        switch (status){
            case PRISTUPNY: { drawableTrick = getResources().getDrawable(R.drawable.ic_radio_button_unchecked_black); break;}
            case PRVNI:     { drawableTrick = getResources().getDrawable(R.drawable.ic_radio_button_checked_black); break;}
            // Used points are drawn with the red icon at 85% opacity; the other cases set alpha
            // back to 1.
            case POUZITY:   { drawableTrick = getResources().getDrawable(R.drawable.ic_radio_button_unchecked_red); alpha = 0.85f; break;}
            default:
                drawableTrick = getResources().getDrawable(R.drawable.ic_radio_button_unchecked_black);
                break;
        }

        // The bounds cover the whole view, so the icon scales to the size given by setSize.
        drawableTrick.setBounds(0,0,getWidth(),getHeight());
        drawableTrick.draw(canvas);
        this.setAlpha(alpha);

    }
    
    public void setSize(int gridTrickSize){
        Preconditions.checkArgument(gridTrickSize > 0);
        // Sets square LinearLayout params; a size of 0 or below fails with
        // IllegalArgumentException.
        setLayoutParams(new LinearLayout.LayoutParams(gridTrickSize, gridTrickSize));
    }

   public Status status;

    public void setStatus(Status status) {

        // Setting an equal status causes no redraw.
        if(this.status == status) return;
        this.status = status;
        invalidate();
    }

    public void setXY(@NonNull Point2D point) {
        setX((float) point.getX());
        setY((float) point.getY());
    }
}
