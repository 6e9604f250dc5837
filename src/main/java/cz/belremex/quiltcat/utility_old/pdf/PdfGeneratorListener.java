package cz.belremex.quiltcat.utility_old.pdf;

import androidx.annotation.NonNull;

/**
 * Used to to notify when generating PDF file is complete.
 */

public abstract class PdfGeneratorListener {
  /**
   * Empty defaults let subclasses override only the callbacks they need.
   */
  public void onSuccess(@NonNull SuccessResponse success) {
  }

  public void onFailure(@NonNull FailureResponse failureResponse) {
  }

  public void showLog(@NonNull String log) {
  }
}
