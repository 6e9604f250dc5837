/*
 * Extends Android's PrintedPdfDocument so callers can set paper size and margins through a nested
 * builder, draw pages with the inherited page API, and then save the result into a "pdf" cache
 * directory. The Builder collects settings and always builds a color document. writeTo(String)
 * resolves the target file, remembers it in outputFile for getOutputFile, and streams the whole
 * document there. mmToMils turns millimetres into the units the print attributes use.
 */
package cz.belremex.quiltcat.utility.pdf;

import android.content.Context;
import android.print.PrintAttributes;
import android.print.pdf.PrintedPdfDocument;

import androidx.annotation.NonNull;

import cz.belremex.quiltcat.app.MyDevice;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MyPdfDocument extends PrintedPdfDocument {
    public static final String TAG = MyPdfDocument.class.getSimpleName();

    public final Context context;
    public File outputFile;

    /**
     * Mils are thousandths of an inch, the unit of PrintAttributes media sizes and margins.
     */
    public static final int MILS_PER_INCH = 1000;

    public static class Builder {
        public PrintAttributes.MediaSize mediaSize;
        public PrintAttributes.Margins margins;

        /**
         * Defaults are ISO A4 with no margins, used when the setters are not called.
         */
        public Builder() {
            this.mediaSize = PrintAttributes.MediaSize.ISO_A4;
            this.margins = PrintAttributes.Margins.NO_MARGINS;
        }

        @NonNull
        public MyPdfDocument build(@NonNull final Context context) {
            return new MyPdfDocument(context,
                    new PrintAttributes.Builder()
                            .setColorMode(PrintAttributes.COLOR_MODE_COLOR)
                            .setMediaSize(mediaSize)
                            .setMinMargins(margins)
                            .build());
        }

        @NonNull
        public Builder margins(@NonNull final PrintAttributes.Margins margins) {
            this.margins = margins;
            return this;
        }

        @NonNull
        public Builder mediaSize(@NonNull final PrintAttributes.MediaSize mediaSize) {
            this.mediaSize = mediaSize;
            return this;
        }
    }

    /**
     * Creates a new instance.
     *
     * @param context              Context for accessing resources.
     * @param pdfPrintAttrs        The print attributes for the generated document.
     */
    private MyPdfDocument(final Context context,
                          final PrintAttributes pdfPrintAttrs) {
        super(context, pdfPrintAttrs);
        this.context = context;
    }

    public File getOutputFile() {
        return outputFile;
    }

    @NonNull
    public File setOutputFilenName(@NonNull String fileName) {
        final String pdfDir = MyDevice.getDiskCacheDir(context, "pdf");
        outputFile = new File(pdfDir, fileName);
        return outputFile;
    }

    public void writeTo(@NonNull final String fileName) throws IOException {
        // Sets outputFile as a side effect, so getOutputFile returns this file afterwards.
        final File file = setOutputFilenName(fileName);
        file.getParentFile().mkdirs();
        // Any earlier file with this name is removed, and the stream below also truncates rather
        // than appends.
        if (file.exists()) {
            file.delete();
        }
        final FileOutputStream fOut = new FileOutputStream(file, false);
        writeTo(fOut);
        fOut.close();
    }

    /**
     * Converts millimeter to mils
     *
     * @param mm Millimeters to convert
     * @return Value in mils
     */
    public static int mmToMils(float mm) {
        // Divides by 25.4 mm per inch and truncates toward zero, e.g. 10 mm gives 0.3937 in, 393.7
        // mils, returned as 393.
        double inches = (mm / 25.4);
        return (int) (MILS_PER_INCH * inches);
    }

}
