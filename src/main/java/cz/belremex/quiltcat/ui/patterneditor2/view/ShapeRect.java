/*
 * Empty class with no members that does not extend Shape.
 */
package cz.belremex.quiltcat.ui.patterneditor2.view;

public class ShapeRect {

}
