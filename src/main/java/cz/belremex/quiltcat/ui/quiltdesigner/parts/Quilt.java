/*
 * Models a whole quilt as a Blocks center inside a Border and forwards edits, selection, queries
 * and JSON export to both. The constructor registers the blocks as the border's inner part. For
 * that reason, changes to the center (block size, block count, sashing) finish with
 * border.resizeBorder, while a border style change ends with blocks.resizeBlocks.
 * clearFabricOfSelectedPieces and setSelectedPiecesToPattern start new threads, and other methods
 * are annotated for the main or a worker thread. Builder fills in a default Border and default
 * Blocks when none are given.
 */
package cz.belremex.quiltcat.ui.quiltdesigner.parts;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import androidx.annotation.AnyThread;
import androidx.annotation.CheckResult;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.app.MyApp;
import math.geom2d.Point2D;
import cz.belremex.quiltcat.quilt.Unit;
import cz.belremex.quiltcat.quilt.parts.quilt.gson.JsonQuilt;
import cz.belremex.quiltcat.ui.quiltdesigner.QuiltDesignerViewModel;
import cz.belremex.quiltcat.utility.FillColor;
import cz.belremex.quiltcat.utility_old.SizeD;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import java8.util.function.Predicate;

import javax.annotation.CheckReturnValue;

import unnamed.ClearFabricTask;
import unnamed.ClearViewsCommand;
import unnamed.DispatchRunnable3;

public class Quilt implements IListOfParts {
    public final Blocks blocks;
    public final Border border;
    /**
     * Empty until setName is called; createJson exports it as the quilt name.
     */
    @NonNull
    public String name = "";
    /**
     * The default border and sashing widths are read once in the constructor, in the quilt's unit.
     * They are only used when a style is switched on while the current width is 0.
     */
    public final float defaultBorderWidthVertical;
    public final float defaultBorderWidthHorizontal;
    public final float defaultSashingWidth;

    @NonNull
    public final QuiltDesignerViewModel viewModel;

    @NonNull
    public final String unit;

    /**
     * Set by Builder.build, or filled in lazily by createJson when still null; it is the first
     * argument passed to JsonQuilt.Builder.
     */
    public String timestamp;


    public Quilt(QuiltDesignerViewModel viewModel, String unit, Blocks blocks, Border border) {
        Preconditions.checkNotNull(viewModel);
        Preconditions.checkNotNull(unit);
        Preconditions.checkNotNull(blocks);
        Preconditions.checkNotNull(border);
        this.viewModel = viewModel;
        this.unit = unit;
        MyApp application = (MyApp) viewModel.getApplication();
        // Horizontal and vertical defaults are read from the same pair of resources, so the two
        // values are always equal.
        this.defaultBorderWidthHorizontal = Unit.getIntegerByUnit(application,unit,
                R.integer.default_border_width_cm,R.integer.default_border_width_inch);
        this.defaultBorderWidthVertical = Unit.getIntegerByUnit(application,unit,
                R.integer.default_border_width_cm,R.integer.default_border_width_inch);
        this.defaultSashingWidth = Unit.getIntegerByUnit(application,unit,
                R.integer.default_sashing_width_cm,R.integer.default_sashing_width_inch);
        this.blocks = blocks;
        this.border = border;
        // Registers the blocks as the border's inner part; recreateAllViews later places the
        // blocks at border.innerPartPosition().
        border.setInnerPart(blocks);
    }


    @Override
    public boolean anyMatch(@NonNull Predicate<? super Part> predicate) {
        Blocks t_blocks = blocks;
        Preconditions.checkNotNull(t_blocks);
        Border t_border = border;
        Preconditions.checkNotNull(t_border);
        // When the predicate equals the one returned by Part.Predicates.isBlock(), only the blocks
        // are searched and the border is skipped. Any other predicate tests the blocks first and
        // reaches the border only when no block matched.
        if (predicate.equals(Part.Predicates.isBlock())) {
            return t_blocks.anyMatch(predicate);
        } else {
            return t_blocks.anyMatch(predicate) || t_border.anyMatch(predicate);
        }
    }


    public boolean anyMatchBlock(@NonNull Predicate<? super Part> predicate) {
        Blocks t_blocks = blocks;
        Preconditions.checkNotNull(t_blocks);
        return t_blocks.anyMatchBlock(predicate);
    }

    /**
     * Each call starts a new thread running ClearFabricTask with this quilt and returns at once.
     */
    public void clearFabricOfSelectedPieces(@NonNull Context context) {
        new Thread(new ClearFabricTask(context, this)).start();

    }

    public long countOf(@NonNull Predicate<Part> predicate) {
        Blocks t_blocks = blocks;
        Preconditions.checkNotNull(t_blocks);
        Border t_border = border;
        Preconditions.checkNotNull(t_border);
        return t_blocks.count(predicate) + t_border.count(predicate);
    }

    @NonNull
    public JsonQuilt createJson() {
        // The timestamp is created only once: a first call at 14:05:09 stores "140509", and later
        // exports reuse it.
        if (timestamp == null) {
            timestamp = new SimpleDateFormat("HHmmss").format(new Date());
        }
        JsonQuilt.Builder builder = new JsonQuilt.Builder(timestamp, name);
        builder.unit(unit);
        builder.center(blocks.createJson());
        builder.border(border.createJson());

        return builder.build();
    }


    @MainThread
    public void flipHorizontalSelected() {
        Blocks t_blocks = blocks;
        Preconditions.checkNotNull(t_blocks);
        Border t_border = border;
        Preconditions.checkNotNull(t_border);
        t_blocks.flipHorizontalSelected();
        t_border.flipHorizontalSelected();
    }

    @MainThread
    public void flipVerticalSelected() {
        Blocks t_blocks = blocks;
        Preconditions.checkNotNull(t_blocks);
        Border t_border = border;
        Preconditions.checkNotNull(t_border);
        t_blocks.flipVerticalSelected();
        t_border.flipVerticalSelected();
    }


    @CheckResult
    public int getBlockPlacement() {
        Blocks t_blocks = blocks;
        Preconditions.checkNotNull(t_blocks);
        return t_blocks.getPlacement();
    }

    public SizeD getBlockSize() {
        Blocks t_blocks = blocks;
        Preconditions.checkNotNull(t_blocks);
        return t_blocks.getBlockSize();
    }

    public double getBlockSizeAsDouble() {
        Blocks t_blocks = blocks;
        Preconditions.checkNotNull(t_blocks);
        return t_blocks.getBlockSizeAsDouble();
    }

    @CheckResult
    @NonNull
    public Border.Params getBorderParams() {
        Border t_border = border;
        Preconditions.checkNotNull(t_border);
        return t_border.getParams();
    }

    @NonNull
    public String getName() {
        return name;
    }

    @CheckResult
    @NonNull
    public NumberOfBlocks getNumberOfBlocks() {
        return blocks.getNumberOfBlocks();
    }


    @CheckResult
    public int getSashingStyle() {
        Blocks t_blocks = blocks;
        Preconditions.checkNotNull(t_blocks);
        return t_blocks.getSashingStyle();
    }

    @CheckResult
    public float getSashingWidth() {
        Blocks t_blocks = blocks;
        Preconditions.checkNotNull(t_blocks);
        return t_blocks.getSashingWidth();
    }


    @CheckResult
    public SizeD getSize() {
        // The quilt size comes from the border, the outer part, not from the blocks.
        return border.getSize();
    }

    @CheckReturnValue
    public double pixelRatio() {
        // The pixel ratio is held by the view model, so every part of this quilt shares one ratio.
        return viewModel.pixelRatio();
    }

    @WorkerThread
    public void recreateAllViews(@NonNull Context context) {
        // Old views are cleared through a command on the view model's invoker before any new view
        // is created.
        viewModel.invoker().setCommand(new ClearViewsCommand());
        // The border is anchored at the origin first, because the blocks' position is read from
        // border.innerPartPosition() right afterwards.
        border.setAbsolutePosition(0, 0);
        {
            Point2D position = border.innerPartPosition();
            blocks.absolutePosition = position;
        }
        blocks.createViews(context, this);
        border.createViews(context, this);
    }

    public void resetSelected(@NonNull Context context) {
        // Blocks reset their own selected parts, while border parts are tested one by one and only
        // the selected ones are reset.
        blocks.resetSelected(context);
        Predicate<Part> selected = Part.Predicates.isSelected();
        Iterable<? extends BorderPart> list = border.toList();
        for (BorderPart part : list) {
            if (selected.test(part)) {
                part.reset(context);
            }
        }
    }

    @MainThread
    public void selectedRotationBy(float degree) {
        Blocks t_blocks = blocks;
        Preconditions.checkNotNull(t_blocks);
        Border t_border = border;
        Preconditions.checkNotNull(t_border);
        t_blocks.selectedRotationBy(degree);
        t_border.selectedRotationBy(degree);
    }

    @AnyThread
    public void setBlockPlacement(@NonNull Context context, int placement) {
        Blocks t_blocks = blocks;
        Preconditions.checkNotNull(t_blocks);
        t_blocks.setPlacement(context, placement);
    }

    public void setBlockSize(@NonNull SizeD newSize) {
        Preconditions.checkNotNull(newSize);
        Blocks t_blocks = blocks;
        t_blocks.setBlockSize(newSize);
        t_blocks.resizeSashing();
        border.resizeBorder();
    }

    public void setBorderStyle(int borderStyle) {
        Border t_border = border;
        Border.Params params = t_border.getParams();
        float hw = params.getWidthHorizontal();
        float vw = params.getWidthVertical();
        // Defaults apply only when both widths are 0 and the new style is not 0. For example,
        // widths 0 and 0 with style 2 become the defaults, but style 0 keeps 0 and 0. A nonzero
        // width is kept whatever the style.
        if (hw == 0 && vw == 0) {
            if (borderStyle != 0) {
                hw = defaultBorderWidthHorizontal;
                vw = defaultBorderWidthVertical;
            }
        }
        // createPieces rebuilds the border pieces, and resizeBlocks then runs on the center.
        t_border.createPieces(borderStyle, hw, vw);
        blocks.resizeBlocks();
    }

    public void setBorderWidth(Float width) {
        Border t_border = border;
        // One value sets both the horizontal and the vertical width before resizeBorder applies
        // it.
        t_border.setWidth(width, width);
        t_border.resizeBorder();
    }

    public void setName(@NonNull String name) {
        this.name = name;
    }

    public void setNumberOfBlocks(@NonNull NumberOfBlocks numberOfBlocks) {
        Preconditions.checkNotNull(numberOfBlocks);
        Blocks t_blocks = blocks;
        // An equal count does nothing, so the border is resized only when the block count really
        // changes.
        if (!numberOfBlocks.equals(t_blocks.getNumberOfBlocks())) {
            t_blocks.setNumberOfBlocks(viewModel.getContext(),numberOfBlocks);
            border.resizeBorder();
        }
    }

    public void setPiecesInGroupToColor(@NonNull Context context, @NonNull FillColor color) {
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(color);
        Blocks t_blocks = blocks;
        t_blocks.setPiecesInGroupToColor(context, color);
        Border t_border = border;
        // The border is recolored only for the group of its first selected piece; with no selected
        // border piece, only the blocks change.
        java8.util.Optional<BorderPart> bpo = t_border.firstSelectedPiece();
        if (bpo.isPresent()) {
            t_border.setColorByGroup(context, bpo.get().getGroup(), color);
        }
    }

    public void setRotation(float degree) {
        Blocks t_blocks = blocks;
        Preconditions.checkNotNull(t_blocks);
        Border t_border = border;
        Preconditions.checkNotNull(t_border);
        t_blocks.setRotation(degree);
        t_border.setRotation(degree);
    }

    @WorkerThread
    public void setSashingStyle(int sashingStyle) {
        Blocks t_blocks = blocks;
        Preconditions.checkNotNull(t_blocks);
        Border t_border = border;
        Preconditions.checkNotNull(t_border);
        float x = t_blocks.getSashingWidth();
        // Same default rule as the border style: width 0 with style 1 gets defaultSashingWidth, a
        // nonzero width is kept, and style 0 leaves 0.
        if (x == 0 && sashingStyle != 0) {
            x = defaultSashingWidth;
        }
        // The sashing is passed as a square SizeD with the same value in both dimensions.
        t_blocks.setSashing(sashingStyle, new SizeD(x, x));
        t_border.resizeBorder();
    }

    @WorkerThread
    public void setSashingWidth(float sashingWidth) {
        // A zero or negative width throws IllegalArgumentException before anything changes.
        Preconditions.checkArgument(sashingWidth > 0);
        Blocks t_blocks = blocks;
        Preconditions.checkNotNull(t_blocks);
        Border t_border = border;
        Preconditions.checkNotNull(t_border);
        // As in setBlockSize and setSashingStyle, border.resizeBorder runs after the center
        // changes.
        t_blocks.resizeSashing(sashingWidth);
        t_border.resizeBorder();
    }


    public void setSelect(@NonNull Predicate<Part> predicate, boolean selected) {
        Preconditions.checkNotNull(predicate);
        // Iterates a fresh combined list from toList, covering block and border parts alike; parts
        // that do not match keep their state.
        for (Part part : toList()) {
            if (predicate.test(part)) {
                part.setSelected(selected);
            }
        }

    }

    public void setSelectedPiecesToPattern(@NonNull String patternKey) {
        Preconditions.checkNotNull(patternKey);
        // Runs DispatchRunnable3 on a new thread with this quilt and the key, and returns without
        // waiting for it.
        new Thread(new DispatchRunnable3(2,this,patternKey)).start();
    }

    @Override
    @CheckResult
    public List<Part> toList() {
        // Returns a new ArrayList on each call, with block parts first and then border parts.
        // Adding to or removing from it does not change the quilt.
        ArrayList<Part> list = new ArrayList<>();
        list.addAll(blocks.toList());
        list.addAll(border.toList());
        return list;
    }

    /**
     * Collects the view model, unit and timestamp. It creates a new Border in its constructor and
     * leaves blocks null until build supplies defaults.
     */
    public static class Builder {
        public final QuiltDesignerViewModel viewModel;
        public final String unit;
        public final String timestamp;
        public Blocks blocks = null;
        public Border border;

        public Builder(@NonNull QuiltDesignerViewModel viewModel, @NonNull String timestamp,String unit) {
            Preconditions.checkNotNull(viewModel);
            // A null or empty unit throws IllegalArgumentException, while the timestamp is stored
            // exactly as given.
            Preconditions.checkArgument(!Strings.isNullOrEmpty(unit));
            this.viewModel = viewModel;
            this.timestamp = timestamp;
            this.unit = unit;
            this.border = new Border(viewModel);
        }

        @CheckResult
        public Builder blocks(@NonNull Blocks blocks) {
            Preconditions.checkNotNull(blocks);
            this.blocks = blocks;
            return this;
        }

        public Builder border(@NonNull Border border) {
            Preconditions.checkNotNull(border);
            this.border = border;
            return this;
        }

        @CheckResult
        @NonNull
        public Quilt build() {
            // Without explicit blocks, a grid sized by default_blocks_across and
            // default_blocks_down is built. It is stored in the builder field, so a later build
            // call reuses the same Blocks.
            if (blocks == null) {
                Resources res = viewModel.getApplication().getResources();
                int bh = res.getInteger(R.integer.default_blocks_across);
                int bv = res.getInteger(R.integer.default_blocks_down);
                blocks = new Blocks.Builder(bh, bv).build(viewModel);
            }
            Quilt quilt = new Quilt(viewModel,unit, blocks, border);
            // A non-null builder timestamp is kept by createJson instead of being replaced with
            // the current time.
            quilt.timestamp = this.timestamp;
            return quilt;
        }
    }


    public static String getNameOfPlacement(@NonNull Context context, int placement ) {
        String centerOfTemplate = "";
        // Placements 1 to 4 map to localized names; any other value is logged under the tag
        // "Quilt" and returns the empty string.
        switch (placement) {
            case 1:
                centerOfTemplate = context.getString(R.string.Placement_Single_block);
                break;
            case 2:
                centerOfTemplate = context.getString(R.string.Placement_Alternate_blocks);
                break;
            case 3:
                centerOfTemplate = context.getString(R.string.Placement_sampler);
                break;
            case 4:
                centerOfTemplate = context.getString(R.string.Placement_Sequence_of_blocks);
                break;
            default:
                Log.e("Quilt", "getNameOfPlacement: " + placement);
                break;
        }
        return centerOfTemplate;

    }


}
