/*
 * Keeps one shared billing helper that holds the two current subscription product ids read from
 * remote config, an on-disk cache of owned subscriptions, and product titles and prices for
 * display. Billing results enter through purchasesUpdated, which hands purchases to
 * processPurchases. That method maps each purchase to a current id, checks its signature, and then
 * either acknowledges it or stores it in the cache and refreshes inventory. MySubscriptions
 * answers which subscriptions the cache holds and can rebuild it from a query, while MyPurchases
 * keeps the product details. The Context is held weakly, and work that finds it gone is skipped.
 */
package cz.belremex.quiltcat.utility.billing;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import cz.belremex.quiltcat.app.MyApp;
import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.app.MyUser;
import cz.belremex.quiltcat.ext.firebase.Crashlytics;
import cz.belremex.quiltcat.ext.firebase.remoteconfig.QuiltcatRemoteConfig;
import cz.belremex.quiltcat.manager.ProductManager;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import unnamed.AcknowledgeListener;
import unnamed.ListFactory;
import unnamed.MessageBuilder;
import unnamed.SubscriptionCache;

public class MyBilling {
    /**
     * Held weakly so the singleton does not keep the Context alive; processPurchases and
     * purchasesUpdated read it with get() and skip their work when it returns null.
     */
    public final WeakReference<Context> contextRef;
    public final SubscriptionCache subscriptionCache;
    /**
     * Set by getInstance on its first call; the Context passed on that call is the one kept for
     * the life of the process.
     */
    public static MyBilling instance;
    public final static String monthlySku;
    public final static String annualSku;
    /**
     * Current ids with monthly first; processPurchases finds a purchase's index here with indexOf
     * and reads the id back with get.
     */
    public static List<String> skus;
    /**
     * Shared by every MyPurchases call: setPurchases refills it and findInfo searches it, so it is
     * empty until details have been set.
     */
    public final List<MyPurchases.Info> purchaseInfos = new ArrayList<>();

    public MySubscriptions Subscriptions;
    public MyPurchases Purchases;

    static {
        // Both ids are read once, when the class is first loaded, so the final fields keep those
        // values even if the remote config changes later.
        QuiltcatRemoteConfig remoteConfig = QuiltcatRemoteConfig.getInstance();
        monthlySku = remoteConfig.getString("subscription_monthly");
        annualSku = remoteConfig.getString("subscription_annual");
        // On Android R and newer the list comes from ListFactory.listOf; on older versions an
        // ArrayList holding the same two ids is built by hand.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            skus = ListFactory.listOf(
                    monthlySku,
                    annualSku
            );
        } else {
            skus = new ArrayList<>(2);
            skus.add(monthlySku);
            skus.add(annualSku);
        }
    }

    public MyBilling(final Context context) {
        Subscriptions = new MySubscriptions();
        Purchases = new MyPurchases();
        contextRef = new WeakReference<>(context);
        subscriptionCache = new SubscriptionCache(context, ".subscriptions.cache.v1");
    }

    /**
     * Creates the instance only when none exists; later calls ignore their Context and return the
     * same object.
     */
    public static MyBilling getInstance(@NonNull final Context context) {
        if (instance == null) {
            instance = new MyBilling(context);
        }
        return instance;
    }

    public class MySubscriptions {
        public @NonNull List<String> getList() {
            return subscriptionCache.getSkus();
        }

        public boolean isSubscription() {
            // True when the cache reports at least one product id.
            return getList().size() > 0;
        }

        /**
         * Reloads the cache before the lookup so stored changes are seen; returns null when the id
         * has no entry.
         */
        public PurchaseInfo getPurchaseInfo(final String sku) {
            subscriptionCache.load();
            if (subscriptionCache.entries.containsKey(sku)) {
                return subscriptionCache.entries.get(sku);
            }

            return null;
        }

        /**
         * Matches by prefix through Subscription.isAnnual, so any annual variant counts, not only
         * annualSku; for example an id starting "basic.subscription.12." returns true.
         */
        public boolean isAnnualSubscription() {
            ArrayList skuList = (ArrayList) subscriptionCache.getSkus();
            for (Object skuO : skuList.toArray()) {
                if (Subscription.isAnnual((String) skuO)) {
                    return true;
                }
            }
            return false;
        }

        public boolean isMonthlySubscription() {
            ArrayList skuList = (ArrayList) subscriptionCache.getSkus();
            for (Object skuO : skuList.toArray()) {
                if (Subscription.isMonthly((String) skuO)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Rebuilds the cache from a SUBS query and returns how many purchases were added; it
         * returns 0 when the response is not OK, the list is null or the list is empty.
         */
        @Nullable
        public int refresh(final @NonNull BillingClient client) {
            final Purchase.PurchasesResult allSubscriptions = client.queryPurchases(BillingClient.SkuType.SUBS);
            if (allSubscriptions.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                if (allSubscriptions.getPurchasesList() != null) {
                    final List<Purchase> purchases = allSubscriptions.getPurchasesList();
                    if (purchases != null) {
                        purchases.size();
                    }
                    // Drop the cached subscriptions and rebuild them from the query result
                    subscriptionCache.load();
                    subscriptionCache.entries.clear();
                    // The emptied cache is saved before the loop, so an OK result with no
                    // purchases, or with none that verify, leaves the stored cache empty.
                    subscriptionCache.save();
                    if (purchases != null && purchases.size() > 0) {
                        int added = 0;
                        for (Purchase purchase : purchases) {
                            final String sku = monthlySku;
                            purchase.getSku();
                            // Only purchases whose signature verifies are cached and counted; for
                            // example, three purchases with one bad signature return 2.
                            if (hasValidSignature(purchase)) {
                                subscriptionCache.add(purchase);
                                added++;
                            }
                        }

                        return added;
                    }
                }
            }
            return 0;
        }
    }

    public final class MyPurchases {
        /**
         * Display data copied from one SkuDetails entry.
         */
        public class Info {
            public final @NonNull
            String title;
            public final @NonNull
            String price;
            public final @NonNull
            String sku;

            public Info(@NonNull final String sku, @NonNull final String title, @NonNull final String price) {
                this.sku = sku;
                this.title = title;
                this.price = price;
            }

            public @NonNull
            String getPrice() {
                return price;
            }

            public @NonNull
            String getSku() {
                return sku;
            }

            /**
             * Cuts the title at the first "(" and also drops the character before it, so "Monthly
             * (Quiltcat)" becomes "Monthly"; a title that starts with "(" is returned unchanged,
             * and "A(b)" becomes an empty string.
             */
            public @NonNull
            String getTitle() {
                String title = this.title;
                int index = title.indexOf("(");
                if (index > 0) {
                    title = title.substring(0, index - 1);
                }
                return title;
            }
        }

        /**
         * Returns the shared static list itself.
         */
        public List<String> getSKUList() {
            return skus;
        }

        /**
         * Linear search that returns the first entry with that id, or null when none matches, for
         * example before setPurchases has run.
         */
        @Nullable
        public final Info findInfo(@NonNull String desiredSKU) {
            for (Info item: purchaseInfos) {
                if (item.getSku().equals(desiredSKU)) {
                    return item;
                }
            }

            return null;
        }

        /**
         * Looks up the monthly id read from remote config at class load.
         */
        public Info getMonthlySubscription() {
            return findInfo(MyBilling.monthlySku);
        }

        public Info getAnnualSubscription() {
            return findInfo(MyBilling.annualSku);
        }

        /**
         * Clearing first makes the list mirror only the latest details; an empty argument leaves
         * it empty.
         */
        public void setPurchases(@NonNull final List<SkuDetails> purchaseList) {
            // Zkopiruj si lokalni struktury, abys nemusel stahovat zase
            purchaseInfos.clear();
            for (SkuDetails skuDetail : purchaseList) {
                final Info i = new Info(skuDetail.getSku(), skuDetail.getTitle(), skuDetail.getPrice());
                purchaseInfos.add(i);
            }
        }
    }

    /**
     * Checks the purchase JSON and signature against the embedded Base64 key through
     * Security.verifyPurchase; an empty JSON or signature gives false, and a key that cannot be
     * parsed raises IOException, which is reported here as false.
     */
    private static boolean hasValidSignature(final @NonNull Purchase purchase) {
        try {
            return Security.verifyPurchase("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEArCistR8yptuv0QW5DdeY98PsaQpMHQJihGruQJva1uDEHIt3zvdDsbdB4nIwyD/94kVdgvTpsn8Av0ub+dwMfj1A6x659uct0XQmFzHPQBuvr/gglIGAEe65WWvuyQj3DaLBXQw/4Zz/IlTmrdb+ha8N0ghSBlN4dsElZXLNdGA36Ur5uBPI0oPgyVEQ+C7wBulxyHHidoYl+5CG049NWPAU1c2J7VNaritxEcoiiTes2FAeqHVqVj/B/tdgHKwhOLiYpXBy0OrYFNhbXu61evqfvNpCUyFMsyJjHqr3wyTRyH6/L6McFUBlixEuSi4mQwUUlqvr8vqzK+YBNI0TYwIDAQAB", purchase.getOriginalJson(), purchase.getSignature());
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Sets the subscriber flag from whether the cache lists any id, then passes this instance to a
     * new ProductManager's inventory method.
     */
    public final void refreshInventory() {
        MyUser.getInstance().setSubscriber(!Subscriptions.getList().isEmpty());
        new ProductManager(MyApp.getInstance()).inventory(this);
    }

    /**
     * Handles each purchase on its own and re-reads the Context for each one, so purchases met
     * after the Context is collected are skipped.
     */
    public final void processPurchases(final @NonNull BillingClient client, final @NonNull List<Purchase> purchases) {
        for (final Purchase purchase : purchases) {
            final Context context = this.contextRef.get();
            if (context != null) {
                // Tries an exact match first; for example, a purchase carrying the current annual
                // id gets the index of annualSku.
                int indexInv = skus.indexOf(purchase.getSku());
                if (indexInv < 0) {
                    // Map an older subscription variant onto the current one
                    final String currentVariant = Subscription.getAktualniVarianta(purchase.getSku());
                    // getAktualniVarianta returns null for ids that lack the monthly or annual
                    // prefix, and such a purchase keeps index -1 and is ignored.
                    if (currentVariant != null) {
                        indexInv = skus.indexOf(currentVariant);
                    }
                }
                if (indexInv >= 0) {
                    // The current id from skus is the key checked in the cache below, even when
                    // the purchase carries an older variant id.
                    final String sku = skus.get(indexInv);

                    // A state value that matches none of the cases below is ignored.
                    switch (purchase.getPurchaseState()) {
                        case Purchase.PurchaseState.PURCHASED:
                            {
                                // The signature is checked before any acknowledgment, so an
                                // unverified purchase is neither acknowledged nor cached; it is
                                // shown as invalid and its id is passed to Crashlytics with an
                                // exception.
                                final boolean isPurchaseValid = hasValidSignature(purchase);

                                if (!isPurchaseValid) {
                                    Toast.makeText(context.getApplicationContext(), R.string.invalid_purchase, Toast.LENGTH_SHORT).show();

                                    Crashlytics.set("SKU", purchase.getSku());
                                    Crashlytics.recordException(new IllegalStateException());
                                } else if (!purchase.isAcknowledged()) {
                                    // Acknowledgment is asynchronous; this branch leaves the cache
                                    // alone and hands the purchase and Context to
                                    // AcknowledgeListener.
                                    final AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                                            .setPurchaseToken(purchase.getPurchaseToken())
                                            .build();
                                    client.acknowledgePurchase(params, new AcknowledgeListener(this, purchase, context));
                                } else {
                                    // Adds the purchase only when the current id has no entry, so
                                    // a repeated delivery does not refresh inventory or show the
                                    // toast again.
                                    subscriptionCache.load();
                                    if (!subscriptionCache.entries.containsKey(sku)) {
                                        subscriptionCache.add(purchase);
                                        refreshInventory();
                                        Toast.makeText(context, R.string.item_subscribed, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                            break;
                        // A pending purchase only shows a message; the cache is unchanged.
                        case Purchase.PurchaseState.PENDING:
                            Toast.makeText(context.getApplicationContext(), context.getString(R.string.purchase_is_pending), Toast.LENGTH_SHORT).show();
                            break;
                        case Purchase.PurchaseState.UNSPECIFIED_STATE:
                            // Removes the entry for the mapped current id and saves, and does so
                            // only when that entry exists.
                            subscriptionCache.load();
                            if (subscriptionCache.entries.containsKey(skus.get(indexInv))) {
                                subscriptionCache.entries.remove(skus.get(indexInv));
                                subscriptionCache.save();
                            }

                            Toast.makeText(context.getApplicationContext(), context.getString(R.string.purchase_status_unknown), Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
            }
        }
    }
    /**
     * Dispatches on the response code and returns at once when the Context has been collected.
     */
    public void purchasesUpdated(final @NonNull BillingClient client, final @NonNull BillingResult billingResult, final @Nullable List<Purchase> purchases) {
        final Context context = this.contextRef.get();
        if (context == null) {
            return;
        }
        switch (billingResult.getResponseCode()) {
            case BillingClient.BillingResponseCode.USER_CANCELED:
                Toast.makeText(context.getApplicationContext(), R.string.purchase_canceled, Toast.LENGTH_SHORT).show();
                break;
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                // Processes the result of a fresh SUBS query instead of the list passed in.
                final List<Purchase> purchases2 = client.queryPurchases(BillingClient.SkuType.SUBS).getPurchasesList();
                if (purchases2 != null) {
                    this.processPurchases(client, purchases2);
                }
                break;
            case BillingClient.BillingResponseCode.OK:
                // An OK result with a null list does nothing.
                if (purchases != null) {
                    this.processPurchases(client, purchases);
                }
                break;
            default:
                // Shows the debug message and passes it to Crashlytics.set under "message".
                Toast.makeText(context.getApplicationContext(), MessageBuilder.newBuilder("Error ").append(billingResult.getDebugMessage()).toString(), Toast.LENGTH_SHORT).show();
                Crashlytics.set("message", billingResult.getDebugMessage());
                break;
        }
    }
}
