/*
 * Same behaviour as NewPatternLimitListener, kept as its own class for the floating action
 * button's limit check.
 */
package unnamed;

import cz.belremex.quiltcat.ui.patterns.PatternsFragment;

/**
 * Result of the pattern limit check from the patterns FAB; it does what the menu item does.
 */
public final class PatternLimitCallback extends NewPatternLimitListener {

    public PatternLimitCallback(PatternsFragment fragment) {
        super(fragment);
    }
}
