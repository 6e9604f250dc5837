package cz.belremex.quiltcat.utility.pdf;

import androidx.annotation.NonNull;

/**
 * Every callback does nothing by default, so a subclass overrides only the events it cares about.
 */
public abstract class PdfGeneratorListener {
    /**
     * Callback used to indicate everything went all right and a pdf was generated. Provides the
     * generated pdf document and the path of its file.
     */
    public void onSuccess(@NonNull SuccessResponse response) {
    }

    /**
     * Callback used to indicate that something went wrong while generating the pdf. Provides a
     * string description of what went wrong.
     *
     * @param response Failure response
     */
    public void onFailure(@NonNull FailureResponse response) {
    }

    /**
     * Used to show any message during the pdf creation process
     *
     * @param message The message to be shown
     */
    public void showLog(@NonNull String message) {
    }
}
