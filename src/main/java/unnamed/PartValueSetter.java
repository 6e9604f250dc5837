/*
 * Consumer that writes one fixed block pattern into every quilt part passed to it, for example in
 * a forEach over many parts.
 */
package unnamed;

import cz.belremex.quiltcat.ui.quiltdesigner.parts.Part;

import java8.util.function.Consumer;

/**
 * Puts a block pattern into each part it is given.
 */
public final class PartValueSetter implements Consumer<Part> {
    public final String pattern;

    public PartValueSetter(String pattern) {
        this.pattern = pattern;
    }

    @Override
    public void accept(Part part) {
        part.setPattern(pattern);
    }
}
