/*
 * General checked exception with constructors for a message, a cause, or a String.format template
 * with arguments.
 */
package cz.belremex.quiltcat.core.exceptions;

/**
 * Obecná výjimka
 */
public class QuiltcatException extends Exception {

	public QuiltcatException(String message) {
		super(message);
	}

	public QuiltcatException(Throwable cause, String message) {
		super(message, cause);
	}

	public QuiltcatException(Throwable throwable, String message, Object... args) {
		super(String.format(message, args), throwable);
	}

	/**
	 * A lone string resolves to the plain constructor, so only calls that pass arguments go
	 * through String.format.
	 */
	public QuiltcatException(String message, Object... args) {
		super(String.format(message, args));
	}

	public QuiltcatException(Throwable throwable) {
	    super(throwable);
    }
}
