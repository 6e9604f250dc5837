/*
 * Re-exports the three placement constants of Blocks under dialog names, so a value picked in the
 * dialog is the very int Blocks expects.
 */
package cz.belremex.quiltcat.ui.quiltdesigner.dialogs;

import cz.belremex.quiltcat.ui.quiltdesigner.parts.Blocks;

/**
 * The placements of the blocks the placement dialog offers.
 */
public final class SynthesisData {
    public static final int PLACEMENT_SINGLE = Blocks.SINGLE_BLOCK;
    public static final int PLACEMENT_ALTERNATE = Blocks.ALTERNATE_BLOCKS;
    public static final int PLACEMENT_SAMPLER = Blocks.SAMPLER;
}
