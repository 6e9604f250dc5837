/*
 * Starts a product inventory on a background thread when subscription ownership changes. inventory
 * compares whether the billing object currently lists any subscription with the flag last stored
 * in preferences. Only when the two differ does it launch InventoryRunnable. The fields are filled
 * by injection in the constructor, so they must be set before inventory is called.
 */
package cz.belremex.quiltcat.manager;

import android.app.Application;

import androidx.annotation.NonNull;

import cz.belremex.quiltcat.app.MyApp;
import cz.belremex.quiltcat.app.MySharedPreferences;
import cz.belremex.quiltcat.repository.DataRepository;
import cz.belremex.quiltcat.utility.billing.MyBilling;

import javax.inject.Inject;

import unnamed.InventoryRunnable;

public class ProductManager {

    @Inject
    public DataRepository dataRepository;
    @Inject
    public MySharedPreferences sharedPreferences;

    /**
     * The application must be a MyApp, or the cast throws ClassCastException. After the cast, its
     * component fills dataRepository and sharedPreferences.
     */
    public ProductManager(@NonNull Application application) {

        ((MyApp) application).getAppComponent().inject(this);
    }

    public void inventory(@NonNull MyBilling myBilling) {

        boolean subs = !myBilling.Subscriptions.getList().isEmpty();
        // If an empty subscription list was last stored as false, nothing runs. A newly bought
        // subscription makes subs true, so the runnable is started with true.
        if (subs != sharedPreferences.getLastInventarisedSubscription()) {
            // inventarizujeme
            new Thread(new InventoryRunnable(this, subs)).start();
        }

    }
}
