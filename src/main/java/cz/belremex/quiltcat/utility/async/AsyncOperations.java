/*
 * Hands out a fresh CheckerPatternExists, which gets its callbacks set before check is called.
 */
package cz.belremex.quiltcat.utility.async;

import android.content.Context;

public class AsyncOperations {

    public static CheckerPatternExists checkPatternExists(Context context) {
        return new CheckerPatternExists();
    }

}
