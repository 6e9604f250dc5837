/*
 * Callback receiving either a result of type B or an error message string.
 */
package cz.belremex.quiltcat.utility;

public interface ResultListener<B> {
// == methods ====================================================================================

    void onSuccess(B obj);

    void onError(String messageError);
}
