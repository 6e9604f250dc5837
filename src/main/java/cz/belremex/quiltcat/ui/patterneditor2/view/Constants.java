/*
 * A single padding value of 30, reused for the padding constant of every side.
 */
package cz.belremex.quiltcat.ui.patterneditor2.view;

public abstract class Constants {

	public static final int PADDING = 30;
	public static final int PADDING_LEFT = PADDING;
	public static final int PADDING_RIGHT = PADDING;
	public static final int PADDING_TOP = PADDING;
	public static final int PADDING_BOTTOM = PADDING;

}
