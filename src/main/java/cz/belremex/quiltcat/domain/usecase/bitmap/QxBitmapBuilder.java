/*
 * Renders a list of parts into one ARGB bitmap. width and height must be set before parts, because
 * parts converts the list right away using the current size and registers its paints in this
 * builder's own PaintManager. createBitmap then validates the state and draws every part onto a
 * canvas through onDraw.
 */
package cz.belremex.quiltcat.domain.usecase.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import androidx.annotation.NonNull;

import com.google.common.base.Verify;

import math.geom2d.polygon.SimplePolygon2D;
import cz.belremex.quiltcat.domain.math.utils.GeomUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.BitmapStrokeWidthFunction;

public class QxBitmapBuilder {

    public final PaintManager paintManager = new PaintManager();

    public int width = 0;
    public int height = 0;
    public List<PartInternal> parts = new ArrayList<>();

    public final void validate() {
        Verify.verify(width > 0, "width is not set");
        Verify.verify(height > 0, "height is not set");
        Verify.verify(parts != null, "list is null");
        Verify.verify(!parts.isEmpty(), "list is empty");
    }


    @NonNull
    public synchronized Bitmap createBitmap() {
        validate();
        // extra room so the outer strokes are not clipped
        var strokeWidth = parts.stream().mapToInt(new BitmapStrokeWidthFunction(this)).max().orElse(0);

        // The bitmap grows by the largest per-part stroke value and the origin moves by half of
        // it, e.g. a value of 4 on a 200×100 pattern gives 204×104, with drawing shifted by 2 on
        // each axis.
        var result = Bitmap.createBitmap(width + strokeWidth, height + strokeWidth, Bitmap.Config.ARGB_8888);
        var canvas = new Canvas(result);
        canvas.translate(strokeWidth / 2f, strokeWidth / 2f);
        this.onDraw(canvas);
        return result;
    }

    public QxBitmapBuilder height(int h) {
        this.height = h;
        return this;
    }

    public void onDraw(@NonNull Canvas canvas) {
        canvas.translate(0, 0);
        // Parts are drawn in list order, so later parts cover earlier ones; within a part the fill
        // goes first, so the border stroke lies on top of it.
        for (var item : parts) {
            var manager = item.paintManager;

            SimplePolygon2D polygon = item.polygon;
            int fill = item.fillPaint;
            if (fill != 0) {
                GeomUtils.draw(polygon, canvas, manager.getPaint(fill));
            }
            int stroke = item.strokePaint;
            if (stroke != 0) {
                GeomUtils.draw(polygon, canvas, manager.getPaint(stroke));
            }
        }
    }

    public QxBitmapBuilder part(@NonNull QxBitmapPart part) {
        return this;
    }

    public QxBitmapBuilder parts(@NonNull List<QxBitmapPart> list) {
        this.parts = Mapper.mapToListPartInternal(list, paintManager, width, height);
        return this;
    }

    public QxBitmapBuilder width(int w) {
        this.width = w;
        return this;
    }

}
