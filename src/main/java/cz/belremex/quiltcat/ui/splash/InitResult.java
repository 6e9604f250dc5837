/*
 * Immutable outcome of an initialization step: a success flag plus a message, exposed both as
 * final fields and through getters.
 */
package cz.belremex.quiltcat.ui.splash;

public class InitResult {
    public final boolean ok;
    public final String message;

    public InitResult(boolean ok, String message) {
        this.ok = ok;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public boolean isOk() {
        return ok;
    }
}
