/*
 * Builds and shows one grid line of the pattern editor as an image view holding a bitmap.
 * Builder.build scales a LineControler by the editor side minus one point size and moves the
 * segment so its bounding box starts at 0,0. It then draws the segment into a bitmap that is at
 * least one stroke width on each side and places the view at the line's minimum corner, shifted by
 * half a point size. The controler is stored and read through ViewControlerDefaults.
 */
package cz.belremex.quiltcat.ui.patterneditor.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.google.common.base.Preconditions;

import cz.belremex.quiltcat.R;
import math.geom2d.AffineTransform2D;
import math.geom2d.Point2D;
import math.geom2d.line.LineSegment2D;
import cz.belremex.quiltcat.ui.patterneditor.PatternEditorFragment;
import cz.belremex.quiltcat.ui.patterneditor.controlers.LineControler;
import cz.belremex.quiltcat.ui.patterneditor.model.BaseViewBuilder;
import cz.belremex.quiltcat.ui.patterneditor.model.HasViewControler;
import cz.belremex.quiltcat.ui.patterneditor.model.ViewControler;

import javax.inject.Inject;

import unnamed.ViewControlerDefaults;

public class GridLineView extends AppCompatImageView implements HasViewControler{
//////////////////////////
//      BUILDER
    public static class Builder extends BaseViewBuilder {

        /**
         * Filled by the app component's inject call in the constructor, through
         * GridLineView_Builder_MembersInjector; build reads both fields.
         */
        @Inject public Context context;
        @Inject public Resources resources;

        public final PatternEditorFragment fragment;

        public Builder(@NonNull PatternEditorFragment fragment) {
            super(fragment.getApplication());
            fragment.getApplication().getAppComponent().inject(this);
            this.fragment = fragment;

        }
//////////////////////////////////////////////////////////
//              BUILD
        @Override
        public GridLineView build(@NonNull ViewControler controler) {
            // Any controler that is not a LineControler fails here with ClassCastException.
            LineControler lineControler = (LineControler)controler;
            GridLineView gridLineView = new GridLineView(context,lineControler);
            FrameLayoutEditor patternEditor = fragment.getFramePatternEditor();
            int gridTrickSize = fragment.getGridPointSize();
            // Length in pixels that a coordinate of 1.0 maps to: the editor side minus one point
            // size. For example, side 1000 and point 40 give 960.
            int gridLineLenght = patternEditor.getSize() - gridTrickSize;
            float gridLineWidth = resources.getDimensionPixelOffset(R.dimen.grid_line_width);

            // Scales both endpoints. With 960, the segment (0.25,0.5)-(0.75,0.5) becomes
            // (240,480)-(720,480).
            LineSegment2D transformed = lineControler.transform(AffineTransform2D.createScaling(gridLineLenght,gridLineLenght));
            double lineMinX = Math.min(transformed.firstPoint().getX(), transformed.lastPoint().getX());
            double lineMaxX = Math.max(transformed.firstPoint().getX(), transformed.lastPoint().getX());
            double lineMinY = Math.min(transformed.firstPoint().getY(), transformed.lastPoint().getY());
            double lineMaxY = Math.max(transformed.firstPoint().getY(), transformed.lastPoint().getY());
            double diffTrickLineHalf = (double)gridTrickSize / 2.0;

            // Moves the segment so its bounding box starts at 0,0, matching the bitmap's
            // coordinates; in the example it becomes (0,0)-(480,0).
            transformed = transformed.transform(AffineTransform2D.createTranslation(-lineMinX, -lineMinY));

            // Each side is the segment's extent but never less than the stroke width, so a
            // horizontal or vertical line with extent 0 still gets a bitmap as thick as its
            // stroke. The example gives 480 by the line width.
            Bitmap bitmap = Bitmap.createBitmap((int) Math.max((float) (lineMaxX - lineMinX), gridLineWidth),
                    (int) Math.max((float) (lineMaxY - lineMinY), gridLineWidth),
                    Bitmap.Config.ARGB_8888);

            int gridLineColor = ContextCompat.getColor(getApplication(), R.color.grid_line_color);

            Paint linePaint = new Paint();
            linePaint.setStrokeWidth(gridLineWidth);
            linePaint.setAntiAlias(true);
            linePaint.setStrokeJoin(Paint.Join.MITER);
            linePaint.setColor(gridLineColor);

            Canvas lineCanvas = new Canvas(bitmap);

            float transX = 0.0f;
            float transY = 0.0f;
            // A horizontal line lies on y=0, so half its stroke would fall outside the bitmap; the
            // canvas is therefore shifted down by half the width. A vertical line is shifted right
            // instead, and a diagonal line is not shifted.
            if(transformed.firstPoint().getY() == transformed.lastPoint().getY()){
                transY = gridLineWidth / 2;
            }else if(transformed.firstPoint().getX() == transformed.lastPoint().getX()){
                transX = gridLineWidth / 2;
            }

            if(transX > 0.0f || transY > 0.0f){
                lineCanvas.translate(transX,transY);
            }

            lineCanvas.drawLine((int) transformed.firstPoint().getX(),
                    (int) transformed.firstPoint().getY(),
                    (int) transformed.lastPoint().getX(),
                    (int) transformed.lastPoint().getY(),
                    linePaint);

            // pozice linie na obrazovce
            Point2D setPoint = new Point2D(lineMinX, lineMinY);
            // Takes back the same half width so the stroke's centre stays on the line's scaled
            // position, then adds half a point size. For example, lineMinY 480, point 40 and width
            // 4 give y = 480 + 20 - 2 = 498.
            setPoint = setPoint.translate(diffTrickLineHalf - transX,diffTrickLineHalf- transY);

            gridLineView.setXY(setPoint);
            gridLineView.setZ(FrameLayoutEditor.VIEWLAYER_LINE);
            gridLineView.setImageBitmap(bitmap);
            // The layout size equals the bitmap size, so the image is shown at its pixel size.
            gridLineView.setLayoutParams(new ViewGroup.LayoutParams(bitmap.getWidth(), bitmap.getHeight()));
            return gridLineView;
        }
    }

///////////////////////////////////////////////////////////////
//          GRID LINE view
    private GridLineView(Context context, LineControler lineControler) {
        // Only the Builder creates views with a controler; a null one fails here.
        super(context);
        Preconditions.checkNotNull(lineControler);
        setViewControler(lineControler);
    }

    /**
     * Views inflated from XML get no controler.
     */
    public GridLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setXY(@NonNull Point2D point) {
        // Truncates the position to whole pixels, unlike the float positions used by the other
        // editor widgets.
        setX((int) point.getX());
        setY((int) point.getY());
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
