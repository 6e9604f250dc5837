/*
 * Checked exception carrying its own message together with an underlying cause.
 */
package cz.belremex.quiltcat.core.exceptions;

public class OutOfMemoryException extends Exception {

    public OutOfMemoryException(String message, Throwable cause) {
        super(message, cause);
    }
}
