/*
 * Produces the shapes of a square drawing grid sized to a given width and height. The list holds
 * gridCount + 1 non-clickable horizontal lines first, then gridCount + 1 vertical lines, then one
 * clickable circle on every intersection, tagged with its position relative to the grid size.
 * Options are set through the chained setters before build, which reads the fields at that moment
 * and returns a new list on each call; build expects a grid count from 1 to 20.
 */
package cz.belremex.quiltcat.ui.patterneditor2;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;

import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;
import cz.belremex.quiltcat.ui.patterneditor2.view.PaintParameters;
import cz.belremex.quiltcat.ui.patterneditor2.view.Shape;
import cz.belremex.quiltcat.ui.patterneditor2.view.ShapeCircle;
import cz.belremex.quiltcat.ui.patterneditor2.view.ShapeLine;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid
 */
public final class GridSimpleBuilder {

    //  vlastni grid color
    @ColorInt
    public int color;

    //  grid
    public int gridCount;

    //  circles
    public final boolean circleVisible;
    @ColorInt
    public final int circleColor;
    public final float width;
    public final float height;
    //  sila car
    public float lineWidth;
    public String group;

    public GridSimpleBuilder(float width, float height) {
        this.width = width;
        this.height = height;

        color = Color.BLACK;

        circleVisible = true;
        circleColor = Color.LTGRAY;
        lineWidth = 1;
        group = null;

        // Dimensions of 50 or less throw IllegalArgumentException; the check runs after the
        // defaults are assigned.
        Preconditions.checkArgument(width > 50, "Width %d must be greater than 50", width);
        Preconditions.checkArgument(height > 50, "Height %d must be greater than 50", height);
    }

    @NonNull
    public List<Shape> build() {
        // A count outside 1..20 is only reported to Crashlytics, and build still goes on with it.
        if (gridCount < 1 || gridCount > 20)
            QxFirebaseCrashlytics.recordException("Chybne nastaveny grid %d", gridCount);
        Preconditions.checkArgument(width > 0, "Width must be greater than 0");
        Preconditions.checkArgument(height > 0, "Height must be greater than 0");

        final var wWidth = width;
        final var hHeight = height;
        // Example: width 300, height 300 and gridCount 3 give deltaX = deltaY = 100.
        final var deltaX = width / gridCount;
        final var deltaY = height / gridCount;
        final var shapes = new ArrayList<Shape>();
        PaintParameters gridPainParams =
                PaintParameters.builder()
                        .color(color)
                        .strokeWidth(this.lineWidth)
                        .strokeJoin(Paint.Join.ROUND)
                        .build();

        // Horizontal line
        for (int row = 0; row < gridCount + 1; row++) {
            // In that example, rows 0 to 3 draw lines at y = 0, 100, 200 and 300, each running
            // from x = 0 to 299 because the end is width - 1.
            final var y = row * deltaY;
            final Shape shape = ShapeLine.builder()
                    .start(0, y)
                    .end(wWidth - 1, y)
                    .paintStroke(gridPainParams)
                    //NONCLICK
                    .clickable(false)
                    .group(group)
                    .build();
            shapes.add(shape);
        }

        // Vertical line
        for (int col = 0; col < gridCount + 1; col++) {
            // Vertical lines mirror the horizontal ones and end at height - 1; the example adds
            // lines at x = 0, 100, 200 and 300, for eight lines in total.
            final var x = col * deltaX;
            final Shape shape = ShapeLine.builder()
                    .start(x, 0)
                    .end(x, hHeight - 1)
                    .paintStroke(gridPainParams)
                    .clickable(false)
                    .group(group)
                    .build();
            shapes.add(shape);
        }

        // Circles get either circleColor or a transparent stroke, and a transparent circle is
        // invisible yet still clickable.
        PaintParameters circlePainParams =
                this.circleVisible ?
                        PaintParameters.builder()
                                .color(this.circleColor)
                                .strokeWidth(0)
                                .style(Paint.Style.STROKE)
                                .build() :
                        PaintParameters.builder()
                                .color(Color.TRANSPARENT)
                                .strokeWidth(0)
                                .style(Paint.Style.STROKE)
                                .build();

        // The radius is half the smaller spacing, so circles around neighboring intersections can
        // touch but never overlap; the example gives r = 50.
        float minR = (float)Math.min(deltaX, deltaY);

        //  setup circle s mensim radiem
        float r = (float)minR/2;
        // Add little circle - kvuli klikani
        for (int col = 0; col < gridCount + 1; col++) {
            // Circles are added column by column, each column running top to bottom; the example
            // adds 16 circles, for 24 shapes in all.
            for (int row = 0; row < gridCount + 1; row++) {
                final var x = col * deltaX;
                final var y = row * deltaY;
                // The tag divides by width and height, so the point at (100, 200) in the example
                // is tagged (0.333…, 0.667…), whatever the pixel size.
                Shape shape =
                        ShapeCircle.builder()
                                .center(x, y)
                                .radius(r)
                                .alwaysClickable(true)
                                .paintStroke(circlePainParams)
                                .clickable(true)
                                //  tag je relativni pozice bodu v gridu
                                .tag(new PointF(x / width, y / height))
                                .build();

                shapes.add(shape);
            }
        }

        return shapes;
    }

    public GridSimpleBuilder color(@ColorInt int color)
    {
        this.color = color;
        return this;
    }

    public GridSimpleBuilder grid(int grid) {
        this.gridCount = grid;
         return this;
    }

    public GridSimpleBuilder group(String group) {
        this.group = group;
         return this;
    }

    /**
     * Takes an int but stores it into the float lineWidth, so fractional widths cannot be set
     * through this setter.
     */
    public GridSimpleBuilder lineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
         return this;
    }
}
