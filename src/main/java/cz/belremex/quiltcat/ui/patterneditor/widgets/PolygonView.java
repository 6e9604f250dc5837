/*
 * Draws one quilt piece polygon and handles touches on it. setPolygon keeps a scaled copy of the
 * polygon for hit tests and a copy shifted to start at 0,0 for drawing, then moves the view to the
 * scaled minimum plus offset. onDraw fills and outlines the shifted copy; when the shadow is on,
 * it renders the polygon into a bitmap and draws a shadowed version instead. onTouch maps touches
 * back into the scaled copy's space. Both copies are null until setPolygon has run.
 */
package cz.belremex.quiltcat.ui.patterneditor.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.common.base.Preconditions;

import cz.belremex.quiltcat.R;
import math.geom2d.AffineTransform2D;
import math.geom2d.Box2D;
import math.geom2d.Point2D;
import math.geom2d.polygon.Polygon2D;
import math.geom2d.polygon.SimplePolygon2D;
import cz.belremex.quiltcat.ui.patterneditor.PatternEditorFragment;
import cz.belremex.quiltcat.utility.BitmapUtils;
import cz.belremex.quiltcat.utility.FillColor;

import unnamed.MessageBuilder;

public class PolygonView extends View implements View.OnTouchListener{

    public final Paint paint = new Paint();
    /**
     * Scale from polygon units to pixels. It is 0 until the three-argument setPolygon sets it, and
     * the one-argument setPolygon refuses to run before then.
     */
    public float scale;
    /**
     * Pixel offset added to the view position by setPolygon and subtracted again in onTouch.
     */
    public float offset;

    /**
     * The polygon in scaled coordinates before the offset is applied; onTouch tests hits against
     * it.
     */
    public SimplePolygon2D transformedPolygon;
    /**
     * The same polygon moved so its bounding box starts at 0,0, which puts it in the view's own
     * coordinates for drawing.
     */
    public SimplePolygon2D shiftedPolygon;
    public FillColor fillColor;

    public boolean shadowVisible = false;

    /**
     * Null until setPieceGestureListener is called; in that case onTouch falls back to
     * performClick.
     */
    public GestureDetector gestureDetector;

    public final static String logTag = PolygonView.class.getSimpleName();


    public PolygonView(Context context) {
        super(context);
        // The view listens to its own touches, so onTouch receives this view as v.
        this.setOnTouchListener(this);
    }

    /**
     * Draws in two passes with the shared paint: a fill set up by fillColor, then a 1 px black
     * anti-aliased outline. The paint is left in stroke mode afterwards.
     */
    public final void drawPolygon(@NonNull Polygon2D drawingPolygon, @NonNull Canvas canvas, @NonNull FillColor fillColor){
        Preconditions.checkNotNull(drawingPolygon);
        Preconditions.checkNotNull(canvas);

        drawingPolygon.draw(canvas, fillColor.setFillPaint(getContext(),paint));

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(Color.BLACK)	;
        paint.setAntiAlias(true);
        paint.setDither(true);
        drawingPolygon.draw(canvas, paint);
    }

    @Override
    public void onDraw(Canvas canvas) {

        if(!shadowVisible)
            drawPolygon(this.shiftedPolygon, canvas, this.fillColor);
        else{
            SimplePolygon2D drawingPolygon = this.shiftedPolygon;
            FillColor fillColor = this.fillColor;

            // The bitmap matches the shifted polygon's bounding box, truncated to whole pixels. A
            // box narrower or shorter than 1 pixel draws nothing.
            Box2D box2D = drawingPolygon.boundingBox();
            int width = (int) box2D.getWidth();
            int height = (int) box2D.getHeight();
            Bitmap polygonBitmap = null;
            Bitmap polygonShadow = null;

            if(width >= 1 && height >= 1){
                polygonBitmap = Bitmap.createBitmap(width,height, Bitmap.Config.ARGB_8888);

                Canvas bitmapCanvas = new Canvas(polygonBitmap);

                drawPolygon(drawingPolygon,bitmapCanvas, fillColor);

                float shadowBlurRadius = getResources().getDimension(R.dimen.shadow_blur_radius);
                float shadowDX = getResources().getDimension(R.dimen.shadow_dx);
                float shadowDY = getResources().getDimension(R.dimen.shadow_dy);

                int shadowColor = ContextCompat.getColor(getContext(),R.color.piece_shadow);

                // The source bitmap is recycled once the shadow version exists, and the shadow is
                // recycled after it is drawn, so each draw makes a new pair of bitmaps.
                polygonShadow = BitmapUtils.bitmapShadow(polygonBitmap,shadowColor, shadowBlurRadius, shadowDX, shadowDY);
                polygonBitmap.recycle();
            }

            if(polygonShadow != null) {
                paint.setAntiAlias(true);
                paint.setFilterBitmap(true);
                paint.setDither(true);

                canvas.drawBitmap(polygonShadow, 0, 0, paint);
                polygonShadow.recycle();
            }
        }
    }

    /**
     *  @return <i>false</i> - when touch point not in polygon;
     *          <i>true</i> -  touch point in polygon, touch handled.
     */
    @CallSuper
    @Override
    public boolean onTouch(View v, MotionEvent event) {

            // Adds the view position and removes the offset, which turns the touch into the space
            // transformedPolygon uses.
            float x = event.getX() + v.getX() - offset;
            // For example, a view at x 130 with offset 20 and a touch at local x 15 gives 15 + 130
            // - 20 = 125 in the scaled copy's space, because setPolygon placed the view at minX +
            // offset.
            float y = event.getY() + v.getY() - offset;

            SimplePolygon2D drawingPolygon = transformedPolygon;
            Box2D box2D = drawingPolygon.boundingBox();

            boolean touchInside = drawingPolygon.contains(x, y);

            drawingPolygon = shiftedPolygon;
            box2D = drawingPolygon.boundingBox();

            touchInside = drawingPolygon.contains(x, y);

           // Only the scaled polygon decides a hit; a touch inside the view's rectangle but
           // outside the shape returns false and is not consumed.
           if(transformedPolygon.contains(x,y)){
            if(gestureDetector != null) {
                gestureDetector.onTouchEvent(event);
            } else {
                Log.w(logTag, MessageBuilder.newBuilder("onTouch: neni nastaven gestureDetector  ").append(transformedPolygon.vertices()).toString());
                // Without a detector, each event inside the shape counts as a click, so an
                // OnClickListener still fires.
                v.performClick();
            }
            // Returning true consumes the event.
            return true;
           }

        return false;
    }

    public void setFillColor(@NonNull FillColor fillColor){
        Preconditions.checkNotNull(fillColor);

        // A bitmap fill takes the current fill's solid color as its default color.
        if(fillColor.isBitmap()){
            try {
                if(this.fillColor != null){
                int colorSolid = this.fillColor.getColor();
                this.fillColor = fillColor;
                this.fillColor.setDefaultColor(colorSolid);
                }else{
                this.fillColor = fillColor;
                }
            } catch (Exception e) {
                // If getColor throws, the previous fill stays in place; if setDefaultColor throws,
                // the new fill is kept without a default. In both cases the error is logged and
                // the view still redraws.
                Log.e(logTag, "setFillColor: ", e);
            }
        }else{
            this.fillColor = fillColor;
        }
        invalidate();
    }

    public void setPieceGestureListener(@NonNull PatternEditorFragment.PieceGestureListener pieceGestureListener){
        // Each call replaces the detector, which then receives the events that onTouch forwards.
        gestureDetector = new GestureDetector(getContext(), pieceGestureListener);
    }

    public void setPolygon(@NonNull SimplePolygon2D simplePolygon) {
        Preconditions.checkNotNull(simplePolygon);
        // Reuses the last scale and offset, so the three-argument version must have run first;
        // otherwise this throws IllegalStateException.
        Preconditions.checkState(scale > 0);
        setPolygon(simplePolygon,scale, offset);
    }

    public void setXY(@NonNull Point2D point) {
        setX((float) point.getX());
        setY((float) point.getY());
    }

    public void showShadow(boolean showShadow) {
        this.shadowVisible = showShadow;
        invalidate();
    }

    public void setPolygon(@NonNull SimplePolygon2D simplePolygon, float scale, float offset ) {
        Preconditions.checkNotNull(simplePolygon);
        Preconditions.checkArgument(scale > 0);
        this.scale = scale;
        this.offset = offset;
        // For example, the triangle (1,1),(3,1),(1,2) at scale 100 becomes
        // (100,100),(300,100),(100,200), with bounding minimum 100,100.
        this.transformedPolygon = simplePolygon.transform(AffineTransform2D.createScaling(scale,scale));
        Box2D box2D = transformedPolygon.boundingBox();
        // presunutí polygonu do počátku souřadnic
        double diffPiX = box2D.getMinX();
        double diffPiY = box2D.getMinY();
        // In the example the shifted copy is (0,0),(200,0),(0,100).
        this.shiftedPolygon = this.transformedPolygon.transform(AffineTransform2D.createTranslation(-diffPiX, -diffPiY));

        //kontrola
        box2D = shiftedPolygon.boundingBox();
        double shiftedMinX = box2D.getMinX();
        double shiftedMinY = box2D.getMinY();
        // The translation must bring the minimum to exactly 0; any other value throws
        // IllegalArgumentException.
        Preconditions.checkArgument(shiftedMinX == 0.0);
        Preconditions.checkArgument(shiftedMinY == 0.0);

        // umisteni polygonu na obrazovku
        Point2D setPoint = new Point2D(diffPiX + offset, offset + diffPiY);
        // The view goes where the removed minimum was, plus offset: (100 + offset, 100 + offset)
        // in the example. A subclass that overrides setXY, such as EditorPolygonView, applies its
        // own checks here.
        setXY(setPoint);
        invalidate();
    }

}
