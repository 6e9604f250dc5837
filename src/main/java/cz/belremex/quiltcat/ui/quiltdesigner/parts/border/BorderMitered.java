/*
 * Frames the inner part with four trapezoids whose diagonal seams run from each outer corner
 * (x0/x3, y0/y3) to the matching inner corner (x1/x2, y1/y2). The top and bottom pieces use group
 * 201, and the left and right pieces use group 202.
 */
package cz.belremex.quiltcat.ui.quiltdesigner.parts.border;

import androidx.annotation.NonNull;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.ui.quiltdesigner.parts.Border;
import cz.belremex.quiltcat.ui.quiltdesigner.parts.BorderPart;
import cz.belremex.quiltcat.ui.quiltdesigner.parts.ColorGroup;
import cz.belremex.quiltcat.ui.quiltdesigner.parts.IInnerPart;
import cz.belremex.quiltcat.utility.FillColor;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class BorderMitered extends BorderStyleBase {

    public BorderMitered(@NonNull Border border, @NonNull Border.Params params, @NonNull IInnerPart innerPart) {
        super(border, params, innerPart);
    }

    @Override
    @NotNull
    public List<BorderPart.Builder> getPieceBuilders() {
        List<BorderPart.Builder> parts = new ArrayList<>(8);
        ColorGroup.getInstance().add(201, new FillColor.Builder(R.color.part_group_1).build());
        ColorGroup.getInstance().add(202, new FillColor.Builder(R.color.part_group_2).build());
        // Vertices go round each trapezoid in order. For example, with border widths of 2 and an
        // inner width of 10, the top piece is (0,0), (2,2), (12,2), (14,0). The top, right,
        // bottom, left order must stay fixed for resize.
        parts.add(new BorderPart.Builder().polygon(x0, y0, x1, y1, x2, y1, x3, y0).group(201));
        parts.add(new BorderPart.Builder().polygon(x3, y0, x2, y1, x2, y2, x3, y3).group(202));
        parts.add(new BorderPart.Builder().polygon(x1, y2, x0, y3, x3, y3, x2, y2).group(201));
        parts.add(new BorderPart.Builder().polygon(x0, y0, x0, y3, x1, y2, x1, y1).group(202));
        return parts;
    }
}
