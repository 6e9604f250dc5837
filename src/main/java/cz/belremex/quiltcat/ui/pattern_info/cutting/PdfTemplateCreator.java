/*
 * Declares an empty public class with no fields or methods.
 */
package cz.belremex.quiltcat.ui.pattern_info.cutting;

public class PdfTemplateCreator {
}
