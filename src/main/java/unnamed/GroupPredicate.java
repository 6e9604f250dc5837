/*
 * A predicate that casts each tested object to Part and accepts it when its group equals the group
 * given at construction.
 */
package unnamed;

import cz.belremex.quiltcat.ui.quiltdesigner.parts.Part;

import java8.util.function.Predicate;

public final class GroupPredicate implements Predicate {
    public final int group;

    public GroupPredicate(int group) {
        this.group = group;
    }

    @Override
    public final boolean test(Object part) {
        return ((Part)part).getGroup() == group;
    }
}
