/*
 * Frames the inner part with four rectangles from the BorderStyleBase grid. Full-height left and
 * right bands in group 202 cover the corners, and top and bottom pieces in group 201 span only the
 * inner part's width.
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

public class BorderVertical extends BorderStyleBase {

    public BorderVertical(@NonNull Border border, @NonNull Border.Params params, @NonNull IInnerPart innerPart) {
        super(border, params, innerPart);
    }

    @NotNull
    @Override
    public List<BorderPart.Builder> getPieceBuilders() {
        List<BorderPart.Builder> parts = new ArrayList<>(4);
        ColorGroup.getInstance().add(201, new FillColor.Builder(R.color.part_group_1).build());
        ColorGroup.getInstance().add(202, new FillColor.Builder(R.color.part_group_2).build());
        parts.add(new BorderPart.Builder().obdelnik(x1, y0, x2, y1).group(201));
        // The left band runs from y0 to y3, the full outer height. The order of the four builders
        // must stay fixed because resize pairs them with parts by index.
        parts.add(new BorderPart.Builder().obdelnik(x0, y0, x1, y3).group(202));
        parts.add(new BorderPart.Builder().obdelnik(x2, y0, x3, y3).group(202));
        parts.add(new BorderPart.Builder().obdelnik(x1, y2, x2, y3).group(201));
        return parts;
    }
}
