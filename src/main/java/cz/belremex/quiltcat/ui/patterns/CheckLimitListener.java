/*
 * Callback with two outcomes of a pattern-limit check, reporting the limit and count.
 */
package cz.belremex.quiltcat.ui.patterns;

public interface CheckLimitListener {

    void onLimitReached(int limit, int patternCount);

    void onLimitNotReached();
}
