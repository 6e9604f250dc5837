/*
 * Draws the covered share as a fresh 100 by 100 pixel pie on each change and puts it into the
 * block editor's pie chart view; any kind other than 0 throws.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.lifecycle.Observer;

import cz.belremex.quiltcat.ui.patterneditor2.BlockEditorFragment;

/**
 * Kind 0: the block editor (target) shows the covered share of the block as a pie.
 */
public final class ProgressObserver implements Observer<Double> {
    public final int kind;
    public final Object target;

    public ProgressObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(Double area) {
        switch (kind) {
            case 0: {
                int size = 100;
                Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                // The 2 pixel inset keeps the antialiased edge inside the bitmap.
                RectF bounds = new RectF(2, 2, size - 2, size - 2);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(Color.LTGRAY);
                // A light grey full disc forms the background.
                canvas.drawOval(bounds, paint);
                paint.setColor(Color.GRAY);
                // The grey wedge starts at 12 o'clock and sweeps clockwise, so 0.25 gives 90
                // degrees; values above 1 are clamped to a full circle.
                canvas.drawArc(bounds, -90, (float) (360 * Math.min(1, area)), true, paint);
                ((BlockEditorFragment) target).binding.pieChartImageView.setImageBitmap(bitmap);
                return;
            }
            default:
                throw new IllegalStateException("ProgressObserver kind " + kind);
        }
    }
}
