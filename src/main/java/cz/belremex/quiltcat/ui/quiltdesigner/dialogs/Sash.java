/*
 * Gives the dialog the cornerstone value of Blocks, so both use the same int.
 */
package cz.belremex.quiltcat.ui.quiltdesigner.dialogs;

import cz.belremex.quiltcat.ui.quiltdesigner.parts.Blocks;

/**
 * The sashing styles the sash dialog offers.
 */
public final class Sash {
    public static final int CORNERSTONE = Blocks.SASH_CORNER_STONES;
}
