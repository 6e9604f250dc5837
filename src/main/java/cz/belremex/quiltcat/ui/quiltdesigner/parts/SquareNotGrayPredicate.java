/*
 * Accepts a part that passes checkSquare and whose image definition is not gray; a non-Part
 * argument throws ClassCastException.
 */
package cz.belremex.quiltcat.ui.quiltdesigner.parts;

import java8.util.function.Predicate;

public final class SquareNotGrayPredicate implements Predicate {


            @Override
            public final boolean test(Object p) {
                Part part = (Part) p;
                return part.checkSquare()
                        && !part.imageDefinition.isGray();
            }
        }
