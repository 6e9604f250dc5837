/*
 * Deprecated contract for something with a readable, settable strip width that can be hidden.
 */
package cz.belremex.quiltcat.ui.quiltdesigner.model.QuiltParts;

@Deprecated
public interface QuiltRam {

    float getStripWidth();

    void hide();

    void setStripWidth(float width);
}
