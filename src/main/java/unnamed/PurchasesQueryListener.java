/*
 * Handles the answer to a subscriptions query. The result is always published, and on success the
 * billing object handles the returned purchases before the list itself is published.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import cz.belremex.quiltcat.utility_old.billing2.Billing2;

import java.util.List;

import timber.log.Timber;

/**
 * Subscriptions queried again after Google Play answered "item already owned": each one is handled
 * as a purchase update (verified, acknowledged, cached).
 */
public final class PurchasesQueryListener implements PurchasesResponseListener {

    public final Billing2 biller;

    public PurchasesQueryListener(Billing2 biller) {
        this.biller = biller;
    }

    @Override
    public final void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases) {
        biller.billingResultLiveData.postValue(billingResult);
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // Handled before posting, so the purchases are processed before observers of
            // purchasesLiveData receive the list.
            biller.handlePurchases(purchases);
            biller.purchasesLiveData.postValue(purchases);
        } else {
            Timber.e("Query Purchases SUBS error code=%s, messsage=%s", billingResult.getResponseCode(), billingResult.getDebugMessage());
        }
    }
}
