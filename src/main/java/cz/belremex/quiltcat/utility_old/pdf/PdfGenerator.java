/*
 * Builds a multi-page PDF and writes it into the app's "pdf" cache folder, reporting the outcome
 * to a PdfGeneratorListener. Builder gathers the page size, margins (10 mm by default), page
 * count, page drawer and file name. generate() then creates a MyPdfDocument, draws pages 1 to
 * pageCount, writes the file and posts success or failure. Any exception is recorded to
 * Crashlytics and passed to the listener, and does not reach the caller.
 */
package cz.belremex.quiltcat.utility_old.pdf;

import android.content.Context;
import android.graphics.pdf.PdfDocument;
import android.print.PrintAttributes;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Preconditions;

import cz.belremex.quiltcat.app.MyDevice;
import cz.belremex.quiltcat.core.exceptions.NotImplementedException;
import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;
import cz.belremex.quiltcat.quilt.Unit;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;

import timber.log.Timber;

public class PdfGenerator {

  public final PrintAttributes.MediaSize pageSize;

  /**
   * Okraje strany
   */
  public final PrintAttributes.Margins margins;
  /**
   * -1 means pages() was never called, which makes generate fail.
   */
  public final int pageCount;
  public final String outputFileName;

  /**
   * When null, the overridable createPage(Context, Page) draws each page instead.
   */
  public final PdfPageGenerator pageGenerator;

  @Nullable
  public PdfGeneratorListener listener;

  public final void postFailure(Throwable exception) {
    // Only the Throwable variant logs to Timber; the String variant just notifies.
    Timber.e(exception);
    FailureResponse response = new FailureResponse(exception);

    if (listener != null) {
      listener.onFailure(response);
    }
  }

  public final void postFailure(String message) {
    FailureResponse response = new FailureResponse(message);

    if (listener != null) {
      listener.onFailure(response);
    }
  }

  public final void postSuccess(PdfDocument pdfDocument, File file) {
    if (listener != null) {
      listener.onSuccess(new SuccessResponse(pdfDocument, file));
    }
  }

  public PdfGenerator(@NonNull PdfGenerator.Builder builder) {
    pageSize = builder.mediaSize;
    margins = builder.margins;
    pageCount = builder.pageCount;
    pageGenerator = builder.generator;

    outputFileName = builder.fileName;
  }

  public static class Builder {

    public PdfPageGenerator generator;

    public PrintAttributes.Margins margins;

    /**
     * -1 is the unset marker checked in generate; pages() accepts only positive counts.
     */
    public int pageCount = -1;

    /**
     * Left null unless pageSize is called, and generate then keeps MyPdfDocument's A4 default.
     */
    public PrintAttributes.MediaSize mediaSize;

    public String fileName;

    public Builder pageSize(@NonNull PrintAttributes.MediaSize mediaSize) {
      this.mediaSize = mediaSize;
      return this;
    }

    public Builder pageGenerator(@NonNull PdfPageGenerator pageGenerator) {
      this.generator = pageGenerator;
      return this;
    }

    public Builder pageMargin(@NonNull PrintAttributes.Margins margins) {
      this.margins = margins;
      return this;
    }

    /**
     * Predavat ve float v MM
     */
    public Builder pageMargin(float left, float top, float right, float bottom) {

      // Each side is converted separately and truncated, so 10 mm becomes 393 mils.
      int leftMils = MyPdfDocument.mmToMils(left);
      int topMils = MyPdfDocument.mmToMils(top);
      int rightMils = MyPdfDocument.mmToMils(right);
      int bottomMils = MyPdfDocument.mmToMils(bottom);

      this.margins = new PrintAttributes.Margins(
          leftMils,
          topMils,
          rightMils,
          bottomMils
      );

      return this;
    }

    /**
     * Pokud se nezada pocet stran, tak by se mely vygenerovat vsechny
     */
    public Builder pages(int pageCount) {
      // A zero or negative count throws IllegalArgumentException at build time, not during
      // generation.
      Preconditions.checkArgument(pageCount > 0);

      this.pageCount = pageCount;
      return this;
    }

    public Builder outputFileName(@NonNull String path) {
      fileName = path;

      return this;
    }

    public PdfGenerator build() {
      return new PdfGenerator(this);
    }

    public Builder() {
      // mm to mils
      int border = MyPdfDocument.mmToMils(10f);
      // Default margin of 10 mm on every side, in mils (393).
      margins = new PrintAttributes.Margins(border, border, border, border);
    }
  }

  public static View getView(@NonNull Context context, @LayoutRes int layoutId) {
    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // Inflates with no parent, so the root view gets no layout params from a container.
    return inflater.inflate(layoutId, null);
  }

  public static double milimetersInPx(double milimeters) {
    // Scales inches by 72, the points per inch used by PdfDocument page coordinates.
    return Unit.toInch(milimeters) * 72;
  }

  /**
   * Fallback page drawer for subclasses when no PdfPageGenerator is set; this base version draws
   * nothing.
   */
  public boolean createPage(Context context, PdfDocument.Page page) {
    return false;
  }

  public void generate(@NonNull Context context, @NonNull PdfGeneratorListener listener) {
    this.listener = listener;

    MyPdfDocument pdfDocument;
    try {
      MyPdfDocument.Builder builder = new MyPdfDocument.Builder();

      if (pageSize != null) {
        builder.mediaSize(pageSize);
      }

      if (margins != null) {
        builder.margins(margins);
      }

      // A failure while setting up the document is reported and ends generation before any page is
      // started.
      pdfDocument = builder.build(context);

    } catch (Exception e) {
      QxFirebaseCrashlytics.recordException(e);
      postFailure(e);
      return;
    }

    try {

      int pageNumber;
      if (pageCount == -1) {
        Timber.e("print: je potreba zadat pocet stranek nebo doimplementovat smycku");

        // With no page count set, generation stops here and the listener's onFailure gets this
        // exception.
        throw new NotImplementedException("dodelat");
      } else {
        // Page numbers start at 1 and each page is finished before the next is started, as
        // PdfDocument requires.
        for (pageNumber = 1; pageNumber <= pageCount; pageNumber++) {
          // Start the page
          PdfDocument.Page page
              = pdfDocument.startPage(pageNumber);

          if (pageGenerator != null) {
            pageGenerator.createPage(page);
          } else {
            // Pokud se niekde chce overridovat tato metoda pro konkretni pripady
            createPage(context, page);
          }

          // Finish the page
          pdfDocument.finishPage(page);
        }
      }

      // Uses the same cache folder as MyPdfDocument.writeTo, but this path writes the file itself
      // and does not set its outputFile.
      String filePath = MyDevice.getDiskCacheDir(context, "pdf");

      File file = new File(filePath, outputFileName);

      file.getParentFile().mkdirs();

      // Delete old file
      if (file.exists()) {
        file.delete();
      }

      OutputStream output = null;

      try {
        output = new FileOutputStream(file, false);
      } catch (FileNotFoundException e) {
        QxFirebaseCrashlytics.recordException(e, file.getAbsolutePath());
      }

      // Write the document content
      pdfDocument.writeTo(output);

      // Close the document
      output.close();

      // The listener gets the document while it is still open, together with the written file.
      postSuccess(pdfDocument, file);

    } catch (Exception error) {
      QxFirebaseCrashlytics.recordException(error);
      postFailure(error);
    }

  }

}
