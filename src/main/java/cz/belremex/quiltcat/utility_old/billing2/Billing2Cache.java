/*
 * Holds the local subscription state in BillingSharedPreference, with at most one basic
 * subscription product id. put classifies each product with BillingSubscription.getType, stores
 * the first basic subscription and tells the listener true. clearSubscription and
 * removeByProductId erase it and tell the listener false, but only when something was actually
 * removed. isBasicSubscription reports true for every build whose is_subscription resource is set,
 * whatever is stored.
 */
package cz.belremex.quiltcat.utility_old.billing2;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.billingclient.api.Purchase;

import cz.belremex.quiltcat.R;

import java.util.List;
import java.util.function.Consumer;

import timber.log.Timber;

/**
 * Lokální cache stavu předplatného
 */

public class Billing2Cache {

    public final BillingSharedPreference preferences;
    /**
     * Read once from resources in the constructor.
     */
    public final boolean isSubscriptionBuild;

    public void put(@NonNull List<Purchase> purchases, @NonNull Consumer<Boolean> listener) {

        // Purchases are stored one at a time, so an unknown product id throws BillingException
        // part way through and leaves the earlier ones stored.
        for (Purchase purchase : purchases) {
            put(purchase,listener);
        }
    }

    public void put(@NonNull Purchase purchase, @NonNull Consumer<Boolean> listener) {

        PurchaseHelper helper = PurchaseHelper.from(purchase);

        Timber.i("Purchase> ulozeni do cache %s", helper.productId());

        // getType throws BillingException for ids without "basic.subscription", so the error
        // branch below is reached only if getType returns another type.
        if (BillingSubscription.Type.BASIC.equals(BillingSubscription.getType(helper.productId()))) {
            // Only the first basic subscription is kept: if the yearly id arrives while the
            // monthly one is stored, it is only logged, and the listener is not called.
            if (preferences.isBasicSubscription() == false) {
                preferences.setBasicSubscription(helper.productId());
                listener.accept(true);
            } else {
                Timber.i("Cache uz obsahuje basic subscription %s", PurchaseHelper.from(purchase).productId());
            }
        } else {
            Timber.e("jine produkty nez basic subscription neumim pridat");
        }
    }

    public Billing2Cache(@NonNull Context context) {
        preferences = BillingSharedPreference.get(context);
        isSubscriptionBuild = context.getResources().getBoolean(R.bool.is_subscription);
    }

    /**
     * Smaže uložené předplatné
     *
     * @param listener dostane false, pokud bylo předplatné uloženo
     */
    public void clearSubscription(Consumer<Boolean> listener) {
        // The listener gets false only when a subscription was stored before, so repeated clears
        // on an empty cache notify nobody; a null listener is allowed.
        boolean hadSubscription = preferences.isBasicSubscription();
        preferences.clearBasicSubscription();

        if(hadSubscription && listener != null){
            listener.accept(false);
        }
    }

    public boolean includesProduct(@NonNull String productId){
        // With nothing stored the stored id is null, and equals returns false.
        if (productId.equals(preferences.getBasicSubscriptionProductId())){
            return true;
        }
        return false;
    }

    public boolean isBasicSubscription() {

        // Builds with the is_subscription flag count as subscribed even with an empty cache.
        if (isSubscriptionBuild) {
            return true;
        }

        return preferences.isBasicSubscription();
    }

    public void removeByProductId(@NonNull String productId, Consumer<Boolean> listener) {

        // Nothing happens for an id other than the stored one; the listener may be null.
        if (productId.equals(preferences.getBasicSubscriptionProductId())) {
            preferences.clearBasicSubscription();

            if (listener != null)
                listener.accept(false);

        }
    }
}
