/*
 * Extends PrintedPdfDocument so a color document can be set up from a page size and minimum
 * margins. Its Builder defaults to A4 with no margins. writeTo(String) saves the result into the
 * app's "pdf" disk cache folder, and mmToMils converts millimetres into the thousandths of an inch
 * that PrintAttributes works in.
 */
package cz.belremex.quiltcat.utility_old.pdf;

import android.content.Context;
import android.print.PrintAttributes;
import android.print.pdf.PrintedPdfDocument;

import androidx.annotation.NonNull;

import cz.belremex.quiltcat.app.MyDevice;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class MyPdfDocument extends PrintedPdfDocument {

  public final Context context;

  /**
   * PrintAttributes sizes and margins are in mils, thousandths of an inch.
   */
  public static final int MILS_PER_INCH = 1000;

  /**
   * Set by setOutputFilenName and writeTo(String); stays null until one of them runs.
   */
  public File outputFile;


  public MyPdfDocument(Context context, PrintAttributes attributes) {
    super(context, attributes);
    this.context = context;
  }

  public File getOutputFile() {
    return outputFile;
  }

  @NonNull
  public File setOutputFilenName(@NonNull String fname) {
    // The argument is only a file name. The folder is always the "pdf" cache directory from
    // MyDevice.
    String filePath = MyDevice.getDiskCacheDir(context, "pdf");
    this.outputFile = new File(filePath, fname);
    return outputFile;
  }


  /**
   * Zapise se do modifikovanych tridy PrintedPdfDocument, kterou rozsiruje aby vytvaril i soubor
   * a davalo mi mozno prejmenovat soubor podle klice
   */
  public void writeTo(String path) throws IOException {

    File file = setOutputFilenName(path);

    // Creates the cache folder if it is missing and removes an earlier file of the same name
    // before writing.
    file.getParentFile().mkdirs();
    if (file.exists()) {
      file.delete();
    }

    OutputStream out = new FileOutputStream(file, false);
    // Hands off to the inherited stream writeTo, so pages must already be finished before this
    // call.
    writeTo(out);
    out.close();
  }


  public static int mmToMils(float mm) {
    // Truncates toward zero: 10 mm gives 10 / 25.4 * 1000 = 393.7, stored as 393 mils.
    return (int) (mm / 25.4 * MILS_PER_INCH);
  }

  /**
   * Timto se generuje PDF tiskarna
   */
  public static class Builder {

    public PrintAttributes.Margins pageMargins;
    public PrintAttributes.MediaSize paperSize;

    public MyPdfDocument.Builder mediaSize(@NonNull PrintAttributes.MediaSize mediaSize) {
      paperSize = mediaSize;
      return this;
    }

    public Builder() {
      // Default is A4 with no margins, for when mediaSize or margins are never called.
      paperSize = PrintAttributes.MediaSize.ISO_A4;
      pageMargins = PrintAttributes.Margins.NO_MARGINS;
    }

    public MyPdfDocument build(@NonNull Context context) {
      PrintAttributes printAttributes = new PrintAttributes.Builder()
          .setColorMode(PrintAttributes.COLOR_MODE_COLOR)
          .setMediaSize(paperSize)
          .setMinMargins(pageMargins)
          .build();

      return new MyPdfDocument(context, printAttributes);
    }

    public MyPdfDocument.Builder margins(@NonNull PrintAttributes.Margins margins) {
      pageMargins = margins;
      return this;
    }
  }
}
