/*
 * Process-wide wrapper over the private "billing2" SharedPreferences file that stores a subscribed
 * flag under "BS" and the product id under "BSC". setBasicSubscription writes both keys in one
 * edit, and clearBasicSubscription removes both together. apply updates the in-memory values at
 * once and writes to disk in the background, so reads right after a change see it.
 */
package cz.belremex.quiltcat.utility_old.billing2;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Lokální Cache pro držení stavu o nákupech a předplatném (Jednoduchý mockup)
 */

public class BillingSharedPreference {

    public @NonNull SharedPreferences preferences;

    public static BillingSharedPreference sharedInstance;

    public static BillingSharedPreference get(@NonNull Context context) {
        // Only the first caller's context opens the preferences; later contexts are ignored.
        if(sharedInstance==null){
            sharedInstance = new BillingSharedPreference();

            sharedInstance.preferences = context.getSharedPreferences("billing2", Context.MODE_PRIVATE);
        }
        return sharedInstance;
    }

    public void clearBasicSubscription() {
        preferences.edit().remove("BS").remove("BSC").apply();
    }

    public @Nullable String getBasicSubscriptionProductId() {
        return preferences.getString("BSC", null);
    }

    public boolean isBasicSubscription() {
        // Defaults to false when nothing has been stored or after a clear.
        return preferences.getBoolean("BS", false);
    }

    public void setBasicSubscription(String basicSubscriptionProductId) {
        preferences.edit().putBoolean("BS", true).putString("BSC", basicSubscriptionProductId).apply();
    }
}
