/*
 * Immutable holder for a single Limit.LimitResponseCode value, passed to limit listeners on
 * success or failure.
 */
package cz.belremex.quiltcat.app.limits;

/**Version access result*/
public final class LimitResult {

    public final int status;

    public LimitResult(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
