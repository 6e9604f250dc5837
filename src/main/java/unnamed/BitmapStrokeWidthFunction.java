/*
 * Maps a bitmap part to the integer stroke width of its stroke paint, looking the paint up by key
 * in the builder's paint manager.
 */
package unnamed;

import android.graphics.Paint;

import cz.belremex.quiltcat.domain.usecase.bitmap.PartInternal;
import cz.belremex.quiltcat.domain.usecase.bitmap.QxBitmapBuilder;

import java.util.function.ToIntFunction;

public final class BitmapStrokeWidthFunction implements ToIntFunction {
    public BitmapStrokeWidthFunction(QxBitmapBuilder $builder) {
        builder = $builder;
    }
    public final QxBitmapBuilder builder;
    @Override
    public final int applyAsInt(Object t) {
        final PartInternal part = (PartInternal) t;
        final QxBitmapBuilder builder1 = builder;
        // Throws NullPointerException here if the builder field is null, before any paint lookup.
        builder1.getClass();
        return getStrokeWidth(part.strokePaint);
    }
    
        /**
         * A key of 0 yields 0 with no lookup, as does a key with no paint. The float width is
         * truncated, so a width of 2.7 gives 2.
         */
        private int getStrokeWidth(final int $paintKey) {
        if ($paintKey == 0) {
            return 0;
        }
        final Paint paint = builder.paintManager.getPaint($paintKey);
        return (paint == null) ? 0 : (int) paint.getStrokeWidth();
    }
}
