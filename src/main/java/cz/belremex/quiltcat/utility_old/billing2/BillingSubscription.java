/*
 * Classifies Play product ids into subscription types. Any id containing "basic.subscription",
 * ignoring case, is BASIC, and any other id throws BillingException. The Subscription ids are the
 * same strings as Billing2.Products.
 */
package cz.belremex.quiltcat.utility_old.billing2;

import androidx.annotation.NonNull;
import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Typ Subscription
 */

public final class BillingSubscription {

    public static class Type {
        /**
         * Základní předplatné
         */
        public static final String BASIC = "BASIC";
    }

    @Retention(RetentionPolicy.SOURCE)
    @StringDef({
            Subscription.ID_SUBSCRIPTION_MONTH,
            Subscription.ID_SUBSCRIPTION_YEAR
    })
    public @interface Subscription {
        String ID_SUBSCRIPTION_MONTH = "basic.subscription.01.001.v1";
        String ID_SUBSCRIPTION_YEAR = "basic.subscription.12.001.v3";
    }

    @NonNull
    public static String getType(@NonNull String idProduct) {
        // Lowercasing first makes the match case-insensitive: "Basic.Subscription.01.001.v1" gives
        // BASIC, while "premium.01" throws.
        if (idProduct.toLowerCase().contains("basic.subscription")) {
            return BillingSubscription.Type.BASIC;
        } else {
            throw new BillingException("Neznamy kod " + idProduct);
        }
    }
}
