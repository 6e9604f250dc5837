/*
 * Callback for a Play Billing acknowledge request. It always publishes the billing result first.
 * On OK it stores the purchase in the billing object's cache; on any other code it logs and posts
 * a readable error message.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import cz.belremex.quiltcat.utility_old.billing2.Billing2;

import timber.log.Timber;

/**
 * A verified purchase that Google Play has now acknowledged goes into the subscription cache.
 */
public final class AcknowledgePurchaseListener implements AcknowledgePurchaseResponseListener {

    /**
     * Supplies the live data, the cache, the cache listener and the error mapping; this listener
     * writes into that shared state.
     */
    public final Billing2 billing;
    public final Purchase purchase;

    public AcknowledgePurchaseListener(Billing2 billing, Purchase purchase) {
        this.billing = billing;
        this.purchase = purchase;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
        // Posted before the branch, so observers see failed results as well; postValue allows a
        // call from any thread.
        billing.billingResultLiveData.postValue(billingResult);
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            Timber.i("Purchase acknowledged %s", purchase.getOrderId());
            // Only an OK response caches the purchase, and it goes with the billing object's own
            // cache listener.
            billing.cache.put(purchase, billing.cacheListener);
        } else {
            Timber.e("Acknowledge purchase error code=%s, messsage=%s", billingResult.getResponseCode(), billingResult.getDebugMessage());
            // The text comes from billing.getErrorMessage, mapped from this result.
            billing.errorMessage.postValue(billing.getErrorMessage(billingResult));
        }
    }
}
