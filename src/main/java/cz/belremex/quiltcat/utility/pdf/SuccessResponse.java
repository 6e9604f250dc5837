/*
 * Bundles a generated PdfDocument with the File it was saved to and that file's absolute path.
 */
package cz.belremex.quiltcat.utility.pdf;

import android.graphics.pdf.PdfDocument;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.File;

public class SuccessResponse {
    public final String path;
    public final PdfDocument pdfDocument;
    public final File file;

    public SuccessResponse(@NonNull PdfDocument pdfDocument, File file) {
        this.pdfDocument = pdfDocument;
        this.file = file;

        // A null file or an empty absolute path leaves path as an empty string rather than null.
        if (file != null && !TextUtils.isEmpty(file.getAbsolutePath())) {
            this.path = file.getAbsolutePath();
        } else {
            this.path = "";
        }
    }

    public String getPath() {
        // Recomputes the path from file when possible, otherwise falls back to the stored path.
        if (file != null && !TextUtils.isEmpty(file.getAbsolutePath())) {
            return file.getAbsolutePath();
        } else {
            return path;
        }
    }

    public PdfDocument getPdfDocument() {
        return pdfDocument;
    }
}
