/*
 * Draws onto a single PDF page. PdfGenerator calls it once per page and does not use the returned
 * boolean.
 */
package cz.belremex.quiltcat.utility_old.pdf;

import android.graphics.pdf.PdfDocument;

public abstract class PdfPageGenerator {
    public abstract boolean createPage(PdfDocument.Page aPage);

}
