/*
 * Receives Google Play Billing purchase updates and routes them into the shared Billing2 object by
 * response code. A successful result with a list goes to handlePurchases. An already-owned item
 * starts an async query of subscription purchases, handled by PurchasesQueryListener. Every other
 * failure posts a readable message to biller.errorMessage.
 */
package unnamed;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;

import cz.belremex.quiltcat.utility_old.billing2.Billing2;

import java.util.List;

import timber.log.Timber;

public final class BillingUpdateListener implements PurchasesUpdatedListener {

    /**
     * Shared billing state; this listener reads its client and error holder and calls its
     * handlers.
     */
    public final Billing2 biller;

    public BillingUpdateListener(Billing2 biller) {
        this.biller = biller;
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List purchases) {
        Timber.w("Billing purchases updated code=%s size of list=%d", result.getResponseCode(),
                purchases != null ? purchases.size() : 0);
        int responseCode = result.getResponseCode();
        // Code 0 is OK; on OK with a null list nothing happens.
        if (responseCode != 0) {
            // 1 = user canceled, 3 = billing unavailable
            if (responseCode != 1 && responseCode != 3) {
                // 7 = item already owned: reload the subscription purchases
                if (responseCode != 7) {
                    Timber.e("purchasesUpdated: Error code=%d '%s'", result.getResponseCode(),
                            result.getDebugMessage());
                    // Codes other than 0, 1, 3 and 7 are logged with the debug message before
                    // posting; 1 and 3 are posted without that error log.
                    biller.errorMessage.postValue(biller.getErrorMessage(result));
                } else {
                    Timber.w(biller.getErrorMessage(result));
                    // Code 7 posts no error message and instead reloads the owned purchases of the
                    // "subs" (subscription) type.
                    QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType("subs").build();
                    PurchasesQueryListener listener = new PurchasesQueryListener(biller);
                    biller.billingClient.queryPurchasesAsync(params, listener);
                }
            } else {
                biller.errorMessage.postValue(biller.getErrorMessage(result));
            }
        } else if (purchases != null) {
            biller.handlePurchases(purchases);
        }
    }
}
