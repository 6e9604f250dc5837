/*
 * Subclasses fill a given PDF page and report a boolean result.
 */
package cz.belremex.quiltcat.utility.pdf;

import android.graphics.pdf.PdfDocument;

public abstract class PdfPageGenerator {
    public abstract boolean createPage(PdfDocument.Page page);
}
