/*
 * Lays out the sashing between a grid of blocks as rectangles. The quilt is walked as 2·down+1
 * rows by 2·across+1 columns: the first and last row and column are padding, odd ones are blocks,
 * and interior even ones are sashing. Every cell that is not a block becomes a part, grouped by
 * whether it is square and whether it touches the padding edge. build creates the parts and keeps
 * them for getColors, and update walks the same grid to reshape them.
 */
package cz.belremex.quiltcat.ui.quiltdesigner.parts.sashing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Preconditions;
import com.google.common.math.DoubleMath;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;
import cz.belremex.quiltcat.ui.quiltdesigner.QuiltDesignerViewModel;
import cz.belremex.quiltcat.ui.quiltdesigner.parts.Blocks;
import cz.belremex.quiltcat.ui.quiltdesigner.parts.BorderPart;
import cz.belremex.quiltcat.ui.quiltdesigner.parts.ColorGroup;
import cz.belremex.quiltcat.ui.quiltdesigner.parts.ImageDefinition;
import cz.belremex.quiltcat.ui.quiltdesigner.parts.NumberOfBlocks;
import cz.belremex.quiltcat.ui.quiltdesigner.parts.Part;
import cz.belremex.quiltcat.utility.FillColor;
import cz.belremex.quiltcat.utility_old.SizeD;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SashingCornerStonesBuilder extends SashingBuilder {


    public final NumberOfBlocks blocks;
    public SizeD blockSize;
    public SizeD sashingSize;
    public Blocks.BlockPadding padding;
    /**
     * Holds the parts from the last build call. getColors reads this list, so it is null until
     * build runs.
     */
    public ArrayList<BorderPart> borderParts;

    public SashingCornerStonesBuilder(@NonNull NumberOfBlocks blocks, @NonNull SizeD blockSize, @NonNull Blocks.BlockPadding padding, @NonNull SizeD sashingSize) {
        Preconditions.checkNotNull(blocks);
        Preconditions.checkNotNull(blockSize);
        Preconditions.checkNotNull(padding);

        this.blocks = blocks;
        this.blockSize = blockSize;
        this.padding = padding;
        this.sashingSize = sashingSize;

        // Registers the four sashing groups 100 to 103 in the shared ColorGroup singleton each
        // time an instance is created.
        ColorGroup.getInstance().add(102, new FillColor.Builder(R.color.part_group_100).build());
        ColorGroup.getInstance().add(100, new FillColor.Builder(R.color.part_group_101).build());
        ColorGroup.getInstance().add(103, new FillColor.Builder(R.color.part_group_102).build());
        ColorGroup.getInstance().add(101, new FillColor.Builder(R.color.part_group_103).build());
    }

    @Override
    public ArrayList<BorderPart> build(@NonNull QuiltDesignerViewModel quiltDesignerViewModel) {

        QxFirebaseCrashlytics.log("SashingCornerStonesBuilder:build");

        borderParts = new ArrayList<>();

        double hight = 0;
        // Row 0 and row 2·down are padding, odd rows are block rows, and the other even rows are
        // sashing. For example, one block down gives rows 0, 1 and 2.
        for (int i = 0; i <= blocks.getDown() * 2; i++) {
            double radekHight;
            boolean onSashingRow;

            if (i == 0 || i == blocks.getDown() * 2) {
                radekHight = padding.getVertical();
                // onSashingRow is set only on the first and last rows, which are the padding rows.
                onSashingRow = true;
            } else {
                onSashingRow = false;
                if (i % 2 == 0) { // sashing
                    radekHight = sashingSize.getHeight();
                } else {
                    radekHight = blockSize.getHeight();
                }
            }

            double width = 0;
            for (int j = 0; j <= blocks.getAcross() * 2; j++) {
                double sloupecWidth;
                boolean onSashingCol;

                if (j == 0 || j == blocks.getAcross() * 2) {
                    sloupecWidth = padding.getHorizontal();
                    onSashingCol = true;
                } else {
                    onSashingCol = false;
                    if (j % 2 == 0) { // sashing
                        sloupecWidth = sashingSize.getWidth();
                    } else { // block
                        sloupecWidth = blockSize.getWidth();
                    }
                }

                // Cells that are odd in both row and column are the blocks themselves and get no
                // part. With 2 blocks across and 1 down, that leaves 15 − 2 = 13 parts.
                if (i % 2 == 1 && j % 2 == 1) { // block
                    // to be ignored
                } else {

                    QxFirebaseCrashlytics.log("SashingCornerStonesBuilder:i=" + i + " j=" + j + " sloupecWidth=" + sloupecWidth + " radekHight=" + radekHight);

                    // The rectangle starts at the running width and hight offsets. These advance
                    // after every cell, including skipped blocks, so blocks still take up space.
                    BorderPart.Builder part = new BorderPart.Builder().obdelnik(width, hight, width + sloupecWidth, hight + radekHight).position(width, hight);

                    int group;
                    // Square cells (within 0.0001) go to group 100 on the padding edge and 102
                    // inside; other cells go to 101 and 103. For example, with padding and sashing
                    // of 2 and blocks of 10: a 2×2 corner is 100, a 10×2 padding strip is 101, a
                    // 2×2 sashing crossing is 102, and a 2×10 sashing strip is 103.
                    if (DoubleMath.fuzzyEquals(radekHight, sloupecWidth, 0.0001)) {
                        if (onSashingRow || onSashingCol) {
                            group = 100;
                        } else {
                            group = 102;
                        }
                    } else {
                        if (onSashingRow || onSashingCol) {
                            group = 101;
                        } else {
                            group = 103;
                        }
                    }
                    part.group(group);

                    // An image is applied only when setColors supplied one for this group.
                    if (colorMap != null && colorMap.containsKey(group)) {
                        part.image(colorMap.get(group));
                    }
                    // If building a part throws, the exception is logged and the part is left out,
                    // so the list can be shorter than the cell count.
                    try {
                        BorderPart partWithModel = part.build(quiltDesignerViewModel);
                        borderParts.add(partWithModel);
                    } catch (Exception e) {
                        QxFirebaseCrashlytics.recordException(e);
                    }
                }


                width += sloupecWidth;
            }

            hight += radekHight;
        }

        return borderParts;
    }

    @Override
    public HashMap<Integer, ImageDefinition> getColors() {
        // Keeps the first part's image for each group; later parts in the same group are not
        // compared.
        HashMap<Integer, ImageDefinition> OldColors = new HashMap<>();

        for (BorderPart part : borderParts) {
            int group = part.getGroup();
            if (!OldColors.containsKey(group)) {
                OldColors.put(group, part.getImageDefinition());
            }
        }
        return OldColors;
    }

    @Override
    public void update(@Nullable SizeD sashingSize, @Nullable Blocks.BlockPadding padding, @NonNull SizeD blockSize, @NonNull List<BorderPart> parts) {

        // A null sashingSize or padding keeps the stored value, while blockSize is always
        // replaced.
        if (sashingSize != null) {
            this.sashingSize = sashingSize;
        }

        if (padding != null) {
            this.padding = padding;
        }

        this.blockSize = blockSize;

        // partIndex counts only non-block cells, in the same row-by-row order that build used, so
        // parts must be in build's order.
        int partIndex = 0;
        double hight = 0;
        for (int i = 0; i <= blocks.getDown() * 2; i++) {
            double radekHight;

            if (i == 0 || i == blocks.getDown() * 2) {
                radekHight = this.padding.getVertical();
            } else {
                if (i % 2 == 0) { // sashing
                    radekHight = this.sashingSize.getHeight();
                } else {
                    radekHight = this.blockSize.getHeight();
                }
            }

            double width = 0;
            for (int j = 0; j <= blocks.getAcross() * 2; j++) {
                double sloupecWidth;

                if (j == 0 || j == blocks.getAcross() * 2) {
                    sloupecWidth = this.padding.getHorizontal();
                } else {
                    if (j % 2 == 0) { // sashing
                        sloupecWidth = this.sashingSize.getWidth();
                    } else { // block
                        sloupecWidth = this.blockSize.getWidth();
                    }
                }

                if (i % 2 == 1 && j % 2 == 1) { // block
                    // to be ignored
                } else {
                    Part part = parts.get(partIndex);
                    // A null entry is skipped but still uses up its index, which keeps later parts
                    // aligned with their cells.
                    if (part != null) {
                        // The part keeps its own group and image, and only its position and
                        // rectangle change. A cell that becomes square or non-square therefore
                        // keeps its old group.
                        BorderPart.Builder builder = new BorderPart.Builder().obdelnik(width, hight, width + sloupecWidth, hight + radekHight).position(width, hight).group(part.getGroup()).image(part.getImageDefinition());
                        part.changeSize(builder.getPosition(), builder.getPolygon());
                        part.setGroup(builder.getGroup());
                        part.setImageDefinition(builder.getImageDefinition());
                    }
                    partIndex += 1;
                }

                width += sloupecWidth;
            }

            hight += radekHight;
        }
    }
}
