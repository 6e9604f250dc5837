/*
 * Base for border styles. The constructor lays out a 3×3 grid of coordinates around the inner
 * part, a subclass turns that grid into piece builders, and create builds those into parts for the
 * border's model. resize recomputes the grid and reshapes the existing parts in place. Because
 * create and resize both call getPieceBuilders, each style must return the same number of builders
 * in the same order every time.
 */
package cz.belremex.quiltcat.ui.quiltdesigner.parts.border;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;

import cz.belremex.quiltcat.ui.quiltdesigner.parts.Border;
import cz.belremex.quiltcat.ui.quiltdesigner.parts.BorderPart;
import cz.belremex.quiltcat.ui.quiltdesigner.parts.IInnerPart;
import cz.belremex.quiltcat.ui.quiltdesigner.parts.Part;
import cz.belremex.quiltcat.utility_old.SizeD;

import java.util.ArrayList;
import java.util.List;

public abstract class BorderStyleBase {

    protected final Border border;
    protected double x0;
    protected double y0;
    protected double x1;
    protected double y1;
    protected double x2;
    protected double y2;
    protected double x3;
    protected double y3;

    public BorderStyleBase(@NonNull Border border, @NonNull Border.Params params, @NonNull IInnerPart innerPart) {
        Preconditions.checkNotNull(border);
        Preconditions.checkNotNull(params);
        Preconditions.checkNotNull(innerPart);

        this.border = border;
        layout(params, innerPart);
    }

    /**
     * Fills the grid from the horizontal and vertical border widths and the inner part's size.
     * With widthHorizontal 5 and an inner width of 40, the columns are 0, 5, 45 and 50. The method
     * is final, so the call from the constructor runs only this code.
     */
    public final void layout(@NonNull Border.Params params, @NonNull IInnerPart innerPart) {
        SizeD innerPartSize = innerPart.getSize();
        x0 = 0;
        x1 = x0 + params.getWidthHorizontal();
        x2 = x1 + innerPartSize.getWidth();
        x3 = x2 + params.getWidthHorizontal();
        y0 = 0;
        y1 = y0 + params.getWidthVertical();
        y2 = y1 + innerPartSize.getHeight();
        y3 = y2 + params.getWidthVertical();
    }

    @NonNull
    public abstract List<BorderPart.Builder> getPieceBuilders();

    @CheckResult
    @NonNull
    public List<BorderPart> create() {
        List<BorderPart.Builder> partBuilders = getPieceBuilders();
        List<BorderPart> parts = new ArrayList<>();
        for (BorderPart.Builder pBuilder : partBuilders) {
            // Each builder is built against the border's model, and the result list keeps the
            // builders' order, which resize relies on.
            BorderPart part = pBuilder.build(border.getModel());
            parts.add(part);
        }
        return parts;
    }

    public void resize(@NonNull List<BorderPart> parts, @NonNull Border.Params params, @NonNull IInnerPart innerPart) {
        Preconditions.checkNotNull(parts);
        Preconditions.checkNotNull(innerPart);


        layout(params, innerPart);

        List<BorderPart.Builder> partBuilders = getPieceBuilders();

        // The counts must match because parts are reshaped by their position in the list; a
        // mismatch throws IllegalStateException.
        Preconditions.checkState(partBuilders.size() == parts.size());

        for (int i = 0; i < parts.size(); i++) {
            Part part = parts.get(i);
            BorderPart.Builder builder = partBuilders.get(i);
            part.changeSize(builder.getPosition(), builder.getPolygon());
        }

    }
}
