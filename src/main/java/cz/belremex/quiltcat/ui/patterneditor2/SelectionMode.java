/*
 * Three modes that decide whether a tap selects one piece, adds to a selection, or selects
 * nothing.
 */
package cz.belremex.quiltcat.ui.patterneditor2;

/**
 * How taps on pieces select them: one at a time, several, or not at all.
 */
public enum SelectionMode {
    SINGLE,
    MULTIPLE,
    NONE
}
