/*
 * Receives the Play Billing answer to a product details query. Every result is posted to the
 * billing object's result LiveData, and only a successful one replaces the cached details list.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import cz.belremex.quiltcat.utility_old.billing2.Billing2;

import java.util.List;

import timber.log.Timber;

/**
 * Details (name, description, price) of the products the user has bought, kept for
 * Billing2.getProductDetail.
 */
public final class PurchasedProductDetailsListener implements ProductDetailsResponseListener {

    public final Billing2 billing;

    public PurchasedProductDetailsListener(Billing2 billing) {
        this.billing = billing;
    }

    @Override
    public final void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> productDetailsList) {
        // Posted before the check, so observers see failures as well as successes; postValue hands
        // the value over to the main thread.
        billing.billingResultLiveData.postValue(billingResult);
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            Timber.i("purchased product details %d", productDetailsList.size());
            billing.productDetailsList = productDetailsList;
        } else {
            Timber.e("Purchased product details error code=%s, messsage=%s", billingResult.getResponseCode(), billingResult.getDebugMessage());
        }
    }
}
