/*
 * Contract for sashing layouts. build creates the sashing parts for a view model, getColors
 * reports each group's image, and update reshapes parts already built. setColors supplies images
 * per group for subclasses to apply.
 */
package cz.belremex.quiltcat.ui.quiltdesigner.parts.sashing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.belremex.quiltcat.ui.quiltdesigner.QuiltDesignerViewModel;
import cz.belremex.quiltcat.ui.quiltdesigner.parts.Blocks;
import cz.belremex.quiltcat.ui.quiltdesigner.parts.BorderPart;
import cz.belremex.quiltcat.ui.quiltdesigner.parts.ImageDefinition;
import cz.belremex.quiltcat.utility_old.SizeD;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class SashingBuilder {
    /**
     * Maps a group number to an image. It stays null until setColors is called, so subclasses
     * check it before use.
     */
    protected HashMap<Integer, ImageDefinition> colorMap;

    public void setColors(HashMap<Integer, ImageDefinition> colors) {
        this.colorMap = colors;
    }

    public abstract ArrayList<BorderPart> build(@NonNull QuiltDesignerViewModel quiltDesignerViewModel);
    public abstract HashMap<Integer, ImageDefinition> getColors();
    public abstract void update(@Nullable SizeD sashingSize, @Nullable Blocks.BlockPadding padding, @NonNull SizeD blockSize, @NonNull List<BorderPart> parts);
}
