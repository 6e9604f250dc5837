/*
 * Lets callers test parts against a predicate, or take them all as a list.
 */
package cz.belremex.quiltcat.ui.quiltdesigner.parts;

import androidx.annotation.NonNull;

import java.util.List;

import java8.util.function.Predicate;

public interface IListOfParts {

    boolean anyMatch(@NonNull Predicate<? super Part> predicate);

    List<? extends Part> toList();
}
