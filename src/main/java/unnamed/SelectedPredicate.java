/*
 * Reads a part's selected flag; the raw Predicate takes any Object and casts it, so a non-Part
 * throws ClassCastException.
 */
package unnamed;

import cz.belremex.quiltcat.ui.quiltdesigner.parts.Part;

import java8.util.function.Predicate;

/**
 * True for a part that is selected.
 */
public final class SelectedPredicate implements Predicate {
    @Override
    public final boolean test(Object part) {
        return ((Part) part).getSelected();
    }
}
