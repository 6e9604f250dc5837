/*
 * Declares a builder with one build method typed to return a shape list.
 */
package cz.belremex.quiltcat.ui.patterneditor2;

import cz.belremex.quiltcat.ui.patterneditor2.view.Shape;

import java.util.List;

public class GridIsometricBuilder {
    public List<Shape> build() {
        return null;
    }
}
