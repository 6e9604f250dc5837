/*
 * Wraps the Play Billing client for subscription purchases and keeps the local subscription cache
 * in step with Google Play. The constructor builds the BillingClient with a BillingUpdateListener
 * and starts the connection. When setup answers, the result is posted, a purchase query runs if
 * the answer is OK, and the setupFinished latch is released so initialize, called on a worker
 * thread, can stop waiting. Purchase query results update Billing2Cache, and every change to the
 * cached subscription state goes through CacheUpdateListener, which enqueues
 * UpdateDataSubscriptionWorker. Results reach the UI through MutableLiveData fields, exposed
 * read-only by LiveDataProvider. handlePurchases processes incoming purchases by state: it
 * verifies, acknowledges, stores or removes them.
 */
package cz.belremex.quiltcat.utility_old.billing2;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.AnyThread;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.StringDef;
import androidx.annotation.UiThread;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.common.base.Preconditions;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;
import cz.belremex.quiltcat.domain.workers.UpdateDataSubscriptionWorker;
import cz.belremex.quiltcat.ui.splash.InitResult;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import timber.log.Timber;

import unnamed.AcknowledgePurchaseListener;
import unnamed.BillingUpdateListener;
import unnamed.CallbackAdapter;
import unnamed.ProductIdPredicate;
import unnamed.PurchasedProductDetailsListener;

/**
 * Fasáda pro fakturační moduly
 */

public final class Billing2 {

    /**
     * Reserved Google Play test product ids for static billing responses.
     */
    public static class TestProducts {
        public static final String TEST_PURCHASED = "android.test.purchased";

        public static final String TEST_CANCELED = "android.test.canceled";

        public static final String TEST_REFUNDED = "android.test.refunded";

        public static final String TEST_ITEM_UNAVAILABLE = "android.test.item_unavailable";
    }


    @Retention(RetentionPolicy.SOURCE)
    @StringDef({
            Products.SUB_MONTH,
            Products.SUB_YEAR
    })
    public @interface Products {
        // Ids queried by querySubscriptionsDetails; they equal BillingSubscription.Subscription,
        // and both contain "basic.subscription", so BillingSubscription.getType classifies them as
        // BASIC when they are cached.
        String SUB_MONTH = "basic.subscription.01.001.v1";
        String SUB_YEAR = "basic.subscription.12.001.v3";
    }

    /**
     * Application context used for string resources and for enqueuing the update worker.
     */
    public final Context appContext;

    public final Billing2Cache cache;
    public final BillingClient billingClient;

    public final LiveDataProvider liveDataProvider = new LiveDataProvider();

    /**
     * Gets the setup result and the result of every purchase query; errorMessage is filled only by
     * buySubscription and is not exposed through LiveDataProvider.
     */
    public final MutableLiveData<BillingResult> billingResultLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<Purchase>> purchasesLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<ProductDetails>> subscriptionsLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> messageLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    /**
     * Odpocet na odpoved Google Play na spojeni z konstruktoru
     */
    public final CountDownLatch setupFinished = new CountDownLatch(1);


    /**
     * Filled lazily by getInstance with the context of the first call; later calls ignore their
     * context.
     */
    public static Billing2 sharedInstance;

    /**
     * Null until a purchase query answers; set to an empty list when that query returns no
     * purchases, and getProductDetail treats both null and empty as no match.
     */
    public List<ProductDetails> productDetailsList;

    @MainThread
    public final class LiveDataProvider {

        public LiveData<BillingResult> billingResult() {
            return billingResultLiveData;
        }

        public LiveData<List<Purchase>> purchases() {
            return purchasesLiveData;
        }

        public LiveData<List<ProductDetails>> subscriptions() {
            return subscriptionsLiveData;
        }

        public LiveData<String> message() {
            return messageLiveData;
        }
    }


    /**
     * Při změně stavu předplatného naplánuje aktualizaci dat
     */
    private final class CacheUpdateListener implements Consumer<Boolean> {

        /**
         * Receives true when the cache has just stored a basic subscription and false when a
         * stored one was cleared or removed; both cases enqueue the data update worker.
         */
        @AnyThread
        @Override
        public void accept(Boolean subscriptionIsOwend) {
            Timber.w("update data subscription %b", subscriptionIsOwend);
            UpdateDataSubscriptionWorker.enqueueUniqueWork(appContext, subscriptionIsOwend);
        }
    }

    public final CacheUpdateListener cacheListener = new CacheUpdateListener();

    public static Billing2 getInstance(@NonNull Context context) {
        if (sharedInstance == null)
            sharedInstance = new Billing2(context);

        return sharedInstance;
    }

    @AnyThread
    public Billing2(@NonNull Context context) {

        // Any failure while building the client is recorded and rethrown as the unchecked
        // BillingException, so getInstance propagates it and leaves sharedInstance null.
        try {
            Timber.d("Billing2 konstruktor");

            appContext = context.getApplicationContext();

            cache = new Billing2Cache(context);

            //inicializace knihovny
            billingClient = BillingClient.newBuilder(context).enablePendingPurchases().setListener(new BillingUpdateListener(this)).build();
            //spuštění spojení s Google Play
            billingClient.startConnection(
                    // BillingClientStateListener - stav připojení
                    new BillingClientStateListener() {
                        @Override
                        public final void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                            // Order matters: the result is posted, then the purchase query is
                            // started, then the latch is released, so when initialize returns the
                            // query has been started but its answer may still be pending.
                            billingResultLiveData.postValue(billingResult);
                            onBillingSetupFinishedDefault(billingResult);
                            setupFinished.countDown();
                        }

                        @Override
                        public final void onBillingServiceDisconnected() {
                            // Only logged; no reconnection is attempted here.
                            Timber.e("onBillingServiceDisconnected");
                        }
                    });
        } catch (Exception e) {
            QxFirebaseCrashlytics.recordException(e);
            throw new BillingException("Konstruktor",e);
        }
    }

    @NonNull
    public LiveDataProvider live() {
        return liveDataProvider;
    }

    /**
     * Počká na odpověď Google Play na spojení z konstruktoru. Každá odpověď, i "billing unavailable",
     * inicializaci dokončí: stav předplatného zůstává, jak ho drží cache.
     */
    @WorkerThread
    @NonNull
    public InitResult initialize() {
        try {
            // The wait is capped at 10 seconds and a timeout is not an error; for example, a
            // "billing unavailable" answer after 2 s gives answered=true and ready=false, so the
            // result is success with the billing_unavailable text. Only interruption yields a
            // failed result, and it restores the thread's interrupt flag first.
            boolean answered = setupFinished.await(10, TimeUnit.SECONDS);
            Timber.i("billing setup answered=%b ready=%b", answered, isReady());
            return new InitResult(true, isReady() ? "billing ready" : appContext.getString(R.string.billing_unavailable));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return new InitResult(false, e.toString());
        }
    }

    /**
     * Spustí nákup předplatného, chybu předá do errorMessage. Nákup sám přijde do BillingUpdateListener.
     */
    @UiThread
    public void buySubscription(@NonNull ProductDetails productDetails, @NonNull Activity activity) {
        // A non-OK launch result is turned into a localized text for errorMessage; with OK the
        // Play purchase screen is shown, and its outcome comes back through BillingUpdateListener.
        BillingResult result = launchBillingFlow(activity, productDetails);
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            errorMessage.postValue(getErrorMessage(result));
        }
    }

    /**
     * Spustí Google Play GUI pro platbu
     */
    @UiThread
    @NonNull
    public BillingResult launchBillingFlow(@NonNull Activity activity, @NonNull ProductDetails productDetails) {
        List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
        // Exactly one subscription offer is required: a product whose details list two offers,
        // such as a base plan plus an introductory offer, fails checkState with
        // IllegalStateException before any flow starts.
        Preconditions.checkNotNull(productDetails.getSubscriptionOfferDetails());
        Preconditions.checkState(productDetails.getSubscriptionOfferDetails().size()==1);

        // The token of that single offer selects which offer is bought.
        String offerToken = productDetails.getSubscriptionOfferDetails().get(0).getOfferToken();

        productDetailsParamsList.add(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).setOfferToken(offerToken).build());

        BillingResult result = billingClient.launchBillingFlow(activity,
                BillingFlowParams.newBuilder().setProductDetailsParamsList(
                        productDetailsParamsList
                ).build()
        );

        // Logged on every launch, so an OK result logs the billing_error_ok text.
        Timber.w("launch billing flow result %s", getErrorMessage(result));

        return result;
    }

    //region QUERY SUBSCRIPTIONS
    @AnyThread
    public void onBillingSetupFinishedDefault(@NonNull BillingResult billingResult) {
        Timber.i("onBillingSetupFinished response code %d message %s", billingResult.getResponseCode(), billingResult.getDebugMessage());

        // A non-OK setup answer is only logged, and the cached subscription state stays as it was.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {

            queryPurchasedSubscriptions();
        } else {
            Timber.e("onBillingSetupFinished response code %d message %s", billingResult.getResponseCode(), billingResult.getDebugMessage());
        }
    }

    @AnyThread
    public boolean queryPurchasedSubscriptions() {

        Preconditions.checkNotNull(billingClient, "neni inicializovany Billing Client");

        // Returns false without querying when the client is not connected, after posting the
        // billing_unavailable text; true only means the asynchronous query was started.
        if (billingClient.isReady() == false) {
            Timber.e("Billing client is not ready");
            messageLiveData.postValue(appContext.getString(R.string.billing_unavailable));
            return false;
        }

        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                new PurchasesResponseListener() {
                    @Override
                    public final void onQueryPurchasesResponse(@NonNull BillingResult result, @NonNull List<Purchase> purchases) {
                        Timber.i("Query Purchases SUBS");
                        billingResultLiveData.postValue(result);
                        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            Timber.i("Purchase / query purchases async %d radek", purchases.size());

                            // An OK empty list clears the cache, so cacheListener gets false only
                            // if a subscription had been stored; a non-empty list stores each
                            // purchase.
                            if (purchases.isEmpty()) {
                                Timber.i("Purchase / query purchases async - zadne platne polozky");
                                cache.clearSubscription(cacheListener);
                            } else {
                                cache.put(purchases, cacheListener);
                            }

                            purchasesLiveData.postValue(purchases);
                        } else {
                            Timber.e("Query Purchases SUBS error code=%s, messsage=%s", result.getResponseCode(), result.getDebugMessage());
                            // On an error code the cache is left untouched and only the debug
                            // message is posted.
                            messageLiveData.postValue(result.getDebugMessage());
                        }

                        //implementace vyhledava KOD, nazev Produktu, cena Produktu pro nalezen nakup
                        if (purchases.isEmpty()) {
                            // This part runs for every response code and uses whatever list
                            // arrived: no purchases resets productDetailsList to empty, otherwise
                            // one details query is made.
                            productDetailsList = new ArrayList<>();
                        } else {

                            List<String> subscriptionIds = new ArrayList<>();

                            // The product ids of all purchases are joined into one array; for
                            // example, two purchases with one product each give a two-element
                            // query.
                            for (Purchase purchase : purchases) {
                                subscriptionIds.addAll(purchase.getProducts());
                            }

                            QueryProductDetailsParams queryProductDetailsParams = buildProductQueryParams(subscriptionIds.toArray(new String[0]));

                            billingClient.queryProductDetailsAsync(queryProductDetailsParams, new PurchasedProductDetailsListener(Billing2.this));
                        }
                    }
                });

        return true;
    }

    /**
     * Dotáže se na zakoupená předplatná a předá je consumerovi
     *
     * @param consumer příjemce nalezených nákupů
     */
    public void queryPurchasedSubstriptions(@NonNull final Consumer<List<Purchase>> consumer) {

        // Unlike queryPurchasedSubscriptions, this variant never stores purchases, never posts
        // purchasesLiveData and never starts a details query; on a non-OK answer the consumer is
        // not called at all.
        Preconditions.checkNotNull(billingClient, "neni inicializovany Billing Client");

        // When the client is not connected the consumer is never called, so a caller waiting on it
        // gets no answer.
        if (billingClient.isReady() == false) {
            Timber.e("Billing client is not ready");
            messageLiveData.postValue(appContext.getString(R.string.billing_unavailable));
            return;
        }

        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(), new PurchasesResponseListener() {
            @Override
            public final void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases) {
                billingResultLiveData.postValue(billingResult);
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    Timber.i("Purchase / query purchses async %d radek", purchases.size());

                    // The consumer runs before the cache is cleared for an empty list.
                    consumer.accept(purchases);

                    if (purchases.isEmpty()) {
                        cache.clearSubscription(cacheListener);
                    }

                }
            }
        });
    }

    /**
     * Vyhledá detaily subscription
     */
    @AnyThread
    public void querySubscriptionsDetails() {

        // Returns quietly with no message when the client is not ready;
        // querySubscriptionDetailsByProductIds checks readiness again.
        if (billingClient.isReady() == false) {
            Timber.e("Billing client is not ready");
            return;
        }

        // Always asks for both subscriptions, monthly first, then yearly.
        List<String> productIds = Arrays.asList(new String[]{
                Products.SUB_MONTH, Products.SUB_YEAR
        });

        querySubscriptionDetailsByProductIds(productIds.toArray(new String[0]));
    }


    @AnyThread
    public void querySubscriptionDetailsByProductIds(String... productIds) {

        // The query parameters are built before the readiness check; the answer is handled by
        // CallbackAdapter.
        QueryProductDetailsParams queryProductDetailsParams = buildProductQueryParams(productIds);

        Preconditions.checkNotNull(billingClient, "neni inicializovany Billing Client");

        if (billingClient.isReady() == false) {
            Timber.e("Billing client is not ready");
            return;
        }

        billingClient.queryProductDetailsAsync(queryProductDetailsParams, new CallbackAdapter(this));
    }


    @AnyThread
    @NonNull
    public static QueryProductDetailsParams buildProductQueryParams(@NonNull String... productIds) {
        // Every id becomes a SUBS product in the same order; the array is not deduplicated.
        List<QueryProductDetailsParams.Product> products = new ArrayList<>(productIds.length);

        for (String productId: productIds){
            products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType(BillingClient.ProductType.SUBS).build());
        }

        return QueryProductDetailsParams.newBuilder().setProductList(products).build();
    }

    /**
     *
     * @param purchasedProductIds id produktu
     * @return Najde cenu pro jine nakupovane produkty nemusi tam byt vzdy
     */
    public ProductDetails getProductDetail(String purchasedProductIds) {

        // Returns null when the id is null or when no product details have been loaded yet,
        // whether the list is null or empty.
        if (purchasedProductIds == null)
            return null;

        if (productDetailsList == null)
            return null;

        if (productDetailsList.isEmpty())
            return null;

        // Returns the first loaded details entry that ProductIdPredicate accepts for the id, or
        // null when none does.
        return productDetailsList.stream().filter(new ProductIdPredicate(purchasedProductIds)).findFirst().orElse(null);
    }
    //endregion

    //region PURCHASE
    @AnyThread
    public boolean isReady() {
        // Reflects the live connection state of the client, not the cached subscription state.
        return billingClient.isReady();
    }

    @AnyThread
    @NonNull
    public String getErrorMessage(@NonNull BillingResult billingResult) {
        // Known response codes map to localized texts, including OK; any other code falls back to
        // the library's debug message. For example, USER_CANCELED gives
        // billing_error_user_canceled.
        switch (billingResult.getResponseCode()) {
            case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
                return appContext.getString(R.string.billing_error_billing_unavailable);
            case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
                return appContext.getString(R.string.billing_error_developer_error);
            case BillingClient.BillingResponseCode.ERROR:
                return appContext.getString(R.string.billing_error_error);
            case BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED:
                return appContext.getString(R.string.billing_error_feature_not_supported);
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                return appContext.getString(R.string.billing_error_item_already_owned);
            case BillingClient.BillingResponseCode.ITEM_NOT_OWNED:
                return appContext.getString(R.string.billing_error_item_not_owned);
            case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
                return appContext.getString(R.string.billing_error_item_unavailable);
            case BillingClient.BillingResponseCode.OK:
                return appContext.getString(R.string.billing_error_ok);
            case BillingClient.BillingResponseCode.USER_CANCELED:
                return appContext.getString(R.string.billing_error_user_canceled);
            case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
                return appContext.getString(R.string.billing_error_serevice_disconnected);
            case BillingClient.BillingResponseCode.SERVICE_TIMEOUT:
                return appContext.getString(R.string.billing_error_serevice_timeout);
            case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
                return appContext.getString(R.string.billing_error_serevice_unavailable);
            default:
                return billingResult.getDebugMessage();
        }

    }

    @AnyThread
    @NonNull
    public String getErrorMessage(int responseCode) {
        // The argument is compared with Purchase.PurchaseState values: UNSPECIFIED_STATE and
        // PURCHASED map to texts, while PENDING or any other value gives an empty string.
        switch (responseCode) {
            case Purchase.PurchaseState.UNSPECIFIED_STATE:
                return appContext.getString(R.string.purchase_state_unspecified_state);
            case Purchase.PurchaseState.PURCHASED:
                return appContext.getString(R.string.purchase_state_purchased);
            default:
                return "";
        }
    }

    @AnyThread
    public void startConnection(@NonNull BillingClientStateListener billingClientStateListener) {
        // Connects with the caller's listener only, so neither onBillingSetupFinishedDefault nor
        // the setupFinished latch runs unless that listener triggers them.
        billingClient.startConnection(billingClientStateListener);
    }

    /**
     * Ukonci navazane spojeni s Google Play
     */
    @AnyThread
    public void endConnection() {
        // A client that is not ready is left as it is.
        if (billingClient != null && billingClient.isReady()) {
            billingClient.endConnection();
        }
    }

    public final void handlePurchases(@NonNull List<Purchase> purchases) {

        for (Purchase purchase : purchases) {
            PurchaseHelper purchaseHelper = PurchaseHelper.from(purchase);


            // Each purchase is handled on its own by its state; a message posted for one purchase
            // can be replaced by the next one before observers read it.
            switch (purchase.getPurchaseState()) {
                case Purchase.PurchaseState.PENDING:
                    // zapnutím pendingpurchases, dostaneme informaci o nákupu, který čeká
                    // klientovi můžete dát vědět, ať zaplatí
                    // na vnesení nových nákupů nemá tenhle stav žádný vliv

                    messageLiveData.postValue(appContext.getString(R.string.purchase_state_purchased));
                    break;


                case Purchase.PurchaseState.PURCHASED:

                    String base64Key = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
                    String signedData = purchase.getOriginalJson();
                    String signature = purchase.getSignature();

                    // validPurchase starts false, so an IOException during verification is treated
                    // like a bad signature: a message is posted and the purchase is neither
                    // acknowledged nor cached.
                    boolean validPurchase = false;
                    try {
                        validPurchase = Security.verifyPurchase(base64Key, signedData, signature);
                    } catch (IOException e) {
                        QxFirebaseCrashlytics.recordException(e);
                    }
                    if (validPurchase==false) {
                        messageLiveData.postValue(appContext.getString(R.string.invalid_purchase));
                        break;
                    }

                    // An unacknowledged purchase is only acknowledged here;
                    // AcknowledgePurchaseListener gets this facade and the purchase to continue
                    // once Play answers.
                    if (purchase.isAcknowledged() == false) {
                        AcknowledgePurchaseParams acknowledge = AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();

                        billingClient.acknowledgePurchase(acknowledge, new AcknowledgePurchaseListener(this,purchase));
                    } else {
                        // Already acknowledged purchases go straight into the cache; put writes
                        // only when no basic subscription is stored yet, and then notifies
                        // cacheListener with true.
                        cache.put(purchase,cacheListener);
                        if(cache.includesProduct(PurchaseHelper.from(purchase).productId())==false){
                            cache.put(purchase,cacheListener);
                        }
                    }
                    break;
                default:
                    // Any other state removes the cached subscription only if its stored product
                    // id matches this purchase, then notifies cacheListener with false.
                    cache.removeByProductId(purchaseHelper.productId(), cacheListener);
                    messageLiveData.postValue(appContext.getString(R.string.purchase_state_unspecified_state));
                    break;

            }
        }
    }
}
