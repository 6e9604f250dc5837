/*
 * Two scale strategies that grow a rectangle from a start size toward an end size as progress
 * runs. Each one computes a ScaleResult by fitting one dimension through ScaleMath.interpolate.
 * overflows reports whether the start image is larger than the target in the other dimension.
 * adjust trims that difference from the result rectangle in proportion to progress.
 */
package unnamed;

import android.graphics.RectF;

public final class ScaleStrategies {
    public static final SideEdgeScaler        SIDE_EDGE   = new SideEdgeScaler();
    public static final BottomEdgeScaler      BOTTOM_EDGE = new BottomEdgeScaler();

    // Fits the heights; the widths differ and the sides are trimmed evenly.
    static final class SideEdgeScaler extends ScaleStrategy {
        @Override
        public final ScaleResult compute(float progress, float startScale, float endScale,
                                   float startWidth, float startHeight,
                                   float endWidth, float endHeight) {
            float scale = ScaleMath.interpolate(startHeight, endHeight, startScale, endScale,
                    progress, true);
            // scaleX and scaleY are the factors that map the start and end heights onto the fitted
            // height; zero heights give infinite or NaN values.
            float scaleX = scale / startHeight;
            float scaleY = scale / endHeight;
            // E.g. start 100x50, end 120x100, fitted height 75: scaleX 1.5 gives width 150, scaleY
            // 0.75 gives targetWidth 90, and overflows is true since 150 > 90.
            float width = startWidth * scaleX;
            float height = scale;
            float targetWidth = endWidth * scaleY;
            float targetHeight = scale;
            return new ScaleResult(scaleX, scaleY, width, height,
                    targetWidth, targetHeight);
        }

        @Override
        public final boolean overflows(ScaleResult scaleResult) {
            return scaleResult.width > scaleResult.targetWidth;
        }

        @Override
        public final void adjust(RectF result, float progress, ScaleResult scaleResult) {
            float availableWidth = Math.abs(scaleResult.width
                    - scaleResult.targetWidth);
            // Half the difference comes off each side: with the numbers above, progress 0.5 moves
            // left and right in by 15 each, and progress 1 removes the full 60.
            float overflow = progress * (availableWidth / 2);
            result.left += overflow;
            result.right -= overflow;
        }
    }

    // Fits the widths; the heights differ and the bottom is trimmed.
    static final class BottomEdgeScaler extends ScaleStrategy {
        @Override
        public final ScaleResult compute(float progress, float startScale, float endScale,
                                   float startWidth, float startHeight,
                                   float endWidth, float endHeight) {
            float scale = ScaleMath.interpolate(startWidth, endWidth, startScale, endScale,
                    progress, true);
            float scaleX = scale / startWidth;
            float scaleY = scale / endWidth;
            float width = scale;
            // E.g. start 100x200, end 50x60, fitted width 80: scaleX 0.8 gives height 160, and
            // scaleY 1.6 gives targetHeight 96.
            float height = startHeight * scaleX;
            float targetWidth = scale;
            float targetHeight = endHeight * scaleY;
            return new ScaleResult(scaleX, scaleY, width, height,
                    targetWidth, targetHeight);
        }

        @Override
        public final boolean overflows(ScaleResult scaleResult) {
            return scaleResult.height > scaleResult.targetHeight;
        }

        @Override
        public final void adjust(RectF result, float progress, ScaleResult scaleResult) {
            float availableHeight = Math.abs(scaleResult.targetHeight
                    - scaleResult.height);
            // Only the bottom moves: at progress 0.25 the example above loses 0.25 * 64 = 16; abs
            // makes the trim size the same whichever height is larger.
            float overflow = progress * availableHeight;
            result.bottom -= overflow;
        }
    }
}
