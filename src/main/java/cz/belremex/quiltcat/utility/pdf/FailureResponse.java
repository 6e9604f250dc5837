/*
 * Holds the error text and optional cause of a failed PDF generation, both fixed at construction.
 */
package cz.belremex.quiltcat.utility.pdf;

public class FailureResponse {

    public final String errorMessage;
    public final Throwable throwable;

    public FailureResponse(Throwable throwable) {
        this.throwable = throwable;

        // A null throwable yields an empty message; otherwise the message is whatever getMessage
        // returns, which may itself be null.
        if (throwable != null) {
            this.errorMessage = throwable.getMessage();
        } else {
            this.errorMessage = "";
        }
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    /**
     * The message is stored as given, not read from the throwable.
     */
    public FailureResponse(Throwable throwable, String errorMessage) {
        this.throwable = throwable;
        this.errorMessage = errorMessage;
    }

    public FailureResponse(String errorMessage) {
        this.throwable = null;
        this.errorMessage = errorMessage;
    }
}
