package cz.belremex.quiltcat.utility_old.pdf;

/**
 * Used to hold the response data when there is some error while generating PDF file.
 */

public class FailureResponse {
  public final String errorMessage;
  public final Throwable throwable;


  public FailureResponse(String error) {
    errorMessage = error;
    throwable = null;
  }

  /**
   * A null throwable gives an empty message. A throwable with no message still yields null.
   */
  public FailureResponse(Throwable throwable) {
    this.throwable = throwable;

    if (throwable != null) {
      errorMessage = throwable.getMessage();
    } else {
      errorMessage = "";
    }
  }

  public FailureResponse(Throwable throwable, String errorMessage) {
    this.throwable = throwable;
    this.errorMessage = errorMessage;
  }

  public String getErrorMessage() {
    return errorMessage;
  }

  public Throwable getThrowable() {
    return throwable;
  }
}
