/*
 * Classifies product ids by prefix as monthly, annual or any subscription, and maps a monthly or
 * annual id to the matching current id read from remote config. Each check first rejects a null id
 * through Preconditions.
 */
package cz.belremex.quiltcat.utility.billing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Preconditions;

import cz.belremex.quiltcat.ext.firebase.remoteconfig.QuiltcatRemoteConfig;

public final class Subscription {

    public final static String TEST_PURCHASED = "android.test.purchased";
    public final static String TEST_CANCELED = "android.test.canceled";
    public final static String TEST_REFUNDED = "android.test.refunded";
    public final static String TEST_ITEM_UNAVAILABLE = "android.test.item_unavailable";

    // Id produktů - nezapomeňte, že se náhodou nepřekrývají ...
    public final static String SUBSCRIPTION_MONTH;
    public final static String SUBSCRIPTION_YEAR;


    static {
        // Both current ids are read once, when the class is loaded.
        QuiltcatRemoteConfig remoteConfig = QuiltcatRemoteConfig.getInstance();
        SUBSCRIPTION_MONTH = remoteConfig.getString("subscription_monthly");
        SUBSCRIPTION_YEAR = remoteConfig.getString("subscription_annual");
    }

    /**
     * Annual is tested before monthly; for example "basic.subscription.12.v2" maps to
     * SUBSCRIPTION_YEAR, while "basic.subscription.06.x" has neither prefix and gives null.
     */
    @Nullable
    public static String getAktualniVarianta(final @NonNull String sku) {
        Preconditions.checkNotNull(sku);
        if (isAnnual(sku)) {
            return SUBSCRIPTION_YEAR;
        } else if (isMonthly(sku)) {
            return SUBSCRIPTION_MONTH;
        }
        return null;
    }

    public static boolean isMonthly(final @NonNull String sku) {
        Preconditions.checkNotNull(sku);

        return sku.startsWith("basic.subscription.01.");
    }

    public static boolean isAnnual(final @NonNull String sku) {
        Preconditions.checkNotNull(sku);

        return sku.startsWith("basic.subscription.12.");
    }

    /**
     * True for both prefixes above and for any other id starting with "basic.subscription.".
     */
    public static boolean isSubscription(final @NonNull String sku) {
        Preconditions.checkNotNull(sku);

        return sku.startsWith("basic.subscription.");
    }
}
