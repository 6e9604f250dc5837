/*
 * Carries a finished PdfDocument and the file it was written to. When there is no file, or its
 * absolute path is empty, path is stored as an empty string. getPath recomputes from the file
 * first and falls back to that stored path.
 */
package cz.belremex.quiltcat.utility_old.pdf;

import android.graphics.pdf.PdfDocument;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * Used to hold the response data when generating PDF file is successful.
 */

public class SuccessResponse {

    @NonNull
    public final PdfDocument pdfDocument;
    public final String path;
    public final File file;


    public SuccessResponse(@NonNull PdfDocument pdfDocument, File f) {
        this.pdfDocument = pdfDocument;
        file = f;

        if (file != null && !TextUtils.isEmpty(f.getAbsolutePath())) {
            path = f.getAbsolutePath();
        } else {
            path = "";
        }
    }

    public String getPath() {
        return this.file != null && !TextUtils.isEmpty(this.file.getAbsolutePath()) ? this.file.getAbsolutePath() : this.path;
    }

    @NonNull
    public PdfDocument getPdfDocument() {
        return pdfDocument;
    }
}
