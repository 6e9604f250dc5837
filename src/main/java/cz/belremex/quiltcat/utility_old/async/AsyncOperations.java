/*
 * Static factory that returns a fresh CheckerPatternExists; the caller sets its callbacks and then
 * calls check.
 */
package cz.belremex.quiltcat.utility_old.async;

import android.content.Context;

/**
 * Nasbírané metody pro práci s daty na pozadí
 */
@Deprecated
public class AsyncOperations {

    /**
     * Existence kódu v DB
     * @param context Kontext
     * @return Konfigurovaná asynchronní metoda
     */
    public static CheckerPatternExists checkPatternExists(Context context){
        return new CheckerPatternExists();
    }
}
