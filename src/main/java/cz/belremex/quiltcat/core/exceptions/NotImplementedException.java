package cz.belremex.quiltcat.core.exceptions;

import androidx.annotation.Nullable;

/**
 * Výjimka - not implemented
 */
public class NotImplementedException extends AssertionError {

	/**
	 * Konstruktor
	 *
	 * @param message text chyby (nebo null)
	 */
	public NotImplementedException(@Nullable String message) {
		// Extends AssertionError, so it is unchecked and is not caught by catch (Exception).
		super(message);
    }
}
