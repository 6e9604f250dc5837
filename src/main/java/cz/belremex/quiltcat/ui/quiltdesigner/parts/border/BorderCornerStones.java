/*
 * Splits the frame around the inner part into eight rectangles on the 3×3 grid from
 * BorderStyleBase.layout and leaves the centre cell empty. The four corner squares share group
 * 203, the top and bottom middle strips use group 201, and the left and right middle strips use
 * group 202.
 */
package cz.belremex.quiltcat.ui.quiltdesigner.parts.border;

import androidx.annotation.NonNull;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.ui.quiltdesigner.parts.Border;
import cz.belremex.quiltcat.ui.quiltdesigner.parts.BorderPart;
import cz.belremex.quiltcat.ui.quiltdesigner.parts.ColorGroup;
import cz.belremex.quiltcat.ui.quiltdesigner.parts.IInnerPart;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class BorderCornerStones extends BorderStyleBase {

    public BorderCornerStones(@NonNull Border border, @NonNull Border.Params params, @NonNull IInnerPart innerPart) {
        super(border, params, innerPart);
    }

    @NotNull
    @Override
    public List<BorderPart.Builder> getPieceBuilders() {
        List<BorderPart.Builder> parts = new ArrayList<>(8);
        // The three groups are registered in the shared ColorGroup singleton on every call, so
        // both create and resize repeat this step.
        ColorGroup.getInstance().add(201, R.color.part_group_1);
        ColorGroup.getInstance().add(202, R.color.part_group_2);
        ColorGroup.getInstance().add(203, R.color.part_group_3);
        // Pieces are added row by row from top-left to bottom-right. resize pairs these builders
        // with existing parts by index, so this order must not change.
        parts.add(new BorderPart.Builder().obdelnik(x0, y0, x1, y1).group(203));
        parts.add(new BorderPart.Builder().obdelnik(x1, y0, x2, y1).group(201));
        parts.add(new BorderPart.Builder().obdelnik(x2, y0, x3, y1).group(203));
        parts.add(new BorderPart.Builder().obdelnik(x0, y1, x1, y2).group(202));
        parts.add(new BorderPart.Builder().obdelnik(x2, y1, x3, y2).group(202));
        parts.add(new BorderPart.Builder().obdelnik(x0, y2, x1, y3).group(203));
        parts.add(new BorderPart.Builder().obdelnik(x1, y2, x2, y3).group(201));
        parts.add(new BorderPart.Builder().obdelnik(x2, y2, x3, y3).group(203));
        return parts;
    }
}
