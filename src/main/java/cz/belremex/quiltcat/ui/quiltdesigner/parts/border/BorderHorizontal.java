/*
 * Frames the inner part with four rectangles from the BorderStyleBase grid. Full-width top and
 * bottom bands in group 201 cover the corners, and left and right side pieces in group 202 span
 * only the inner part's height.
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

public class BorderHorizontal extends BorderStyleBase {

    public BorderHorizontal(@NonNull Border border, @NonNull Border.Params params, @NonNull IInnerPart innerPart) {
        super(border, params, innerPart);
    }

    @Override
    @NotNull
    public List<BorderPart.Builder> getPieceBuilders() {
        List<BorderPart.Builder> parts = new ArrayList<>(4);

        ColorGroup.getInstance().add(201, new FillColor.Builder(R.color.part_group_1).build());
        ColorGroup.getInstance().add(202, new FillColor.Builder(R.color.part_group_2).build());
        // The top band runs from x0 to x3, so with side widths of 5 and an inner width of 40 it is
        // 50 wide. The list order must stay fixed because resize matches builders to parts by
        // index.
        parts.add(new BorderPart.Builder().obdelnik(x0, y0, x3, y1).group(201));
        parts.add(new BorderPart.Builder().obdelnik(x0, y1, x1, y2).group(202));
        parts.add(new BorderPart.Builder().obdelnik(x2, y1, x3, y2).group(202));
        parts.add(new BorderPart.Builder().obdelnik(x0, y2, x3, y3).group(201));
        return parts;
    }
}
