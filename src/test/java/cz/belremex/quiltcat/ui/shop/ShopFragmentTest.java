package cz.belremex.quiltcat.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.Purchase;
import com.google.android.material.navigation.NavigationView;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.app.MyPreference;
import cz.belremex.quiltcat.data.database.AppDatabase;
import cz.belremex.quiltcat.data.database.AppDatabaseCallback;
import cz.belremex.quiltcat.data.database.AppDatabaseCallbackManager;
import cz.belremex.quiltcat.data.database.AppDatabaseManager;
import cz.belremex.quiltcat.ui.MainActivity;
import cz.belremex.quiltcat.utility_old.billing2.Billing2;
import cz.belremex.quiltcat.utility_old.billing2.BillingSharedPreference;
import cz.belremex.quiltcat.utility_old.billing2.PurchaseManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.android.billingclient.api.ProductDetails;

/**
 * J14: the shop of an unpaid user, on the real billing library, which answers "billing
 * unavailable" here.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopFragmentTest {

    private Context context;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        awaitStartup();
        openAsSplash();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        if (AppDatabase.instance != null) {
            AppDatabase.instance.close();
        }
        AppDatabase.instance = null;
        AppDatabaseCallbackManager.instance = null;
        BillingSharedPreference.sharedInstance = null;
        Billing2.sharedInstance = null;
        MyPreference.sInstance = null;
    }

    @Test
    public void fromTheDrawerAnUnpaidUserSeesNoOfferNoOwnedSubscriptionAndTheHelp() throws Exception {
        start(new Intent(context, MainActivity.class));
        NavigationView drawer = activity.findViewById(R.id.navigation_view);
        drawer.getMenu().performIdentifierAction(R.id.shopFragment, 0);
        ShopFragment shop = awaitFragment(ShopFragment.class);

        await(() -> shop.billing.live().message().getValue() != null);
        assertEquals(context.getString(R.string.billing_unavailable), shop.billing.live().message().getValue());
        assertFalse(shop.billing.isReady());

        // No offer card, no owned subscription, the subscription help.
        assertEquals(View.GONE, shop.layoutBinding.objednavkaMesic.getRoot().getVisibility());
        assertEquals(View.GONE, shop.layoutBinding.objednavkaRok.getRoot().getVisibility());
        RecyclerView.Adapter<?> owned = shop.layoutBinding.recyclerView.getAdapter();
        assertTrue(owned == null || owned.getItemCount() == 0);
        assertEquals(View.VISIBLE, shop.layoutBinding.textViewMarkwonHelp.getVisibility());
        assertTrue(shop.layoutBinding.textViewMarkwonHelp.getText().toString().contains("A subscription unlocks everything"));
        assertFalse(new PurchaseManager().isBasicSubscription(context));

        // "Check subscription" opens the store's subscriptions page.
        shop.layoutBinding.textViewCheckSubscription.performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(ShopFragment.URL_GOOGLE_PLAY_SUBSCRIPTION, view.getDataString());
    }

    /** The offers stand for what Google Play would answer; the buy goes to the real billing client. */
    @Test
    public void buyingAnOfferFromTheShopLaunchExtraEndsInTheBillingErrorAndTheUserStaysUnpaid() throws Exception {
        start(new Intent(context, MainActivity.class).putExtra("CIL", "SHOP"));
        ShopFragment shop = awaitFragment(ShopFragment.class);

        shop.billing.purchasesLiveData.setValue(new ArrayList<>());
        shop.billing.subscriptionsLiveData.setValue(List.of(
                offer("basic.subscription.01.001.v1", "P1M", "1,99 €"),
                offer("basic.subscription.12.001.v3", "P1Y", "19,99 €")));
        idle();
        assertEquals(View.VISIBLE, shop.layoutBinding.objednavkaMesic.getRoot().getVisibility());
        assertEquals(View.VISIBLE, shop.layoutBinding.objednavkaRok.getRoot().getVisibility());
        assertEquals("1,99 €", shop.layoutBinding.objednavkaMesic.textViewCena.getText().toString());
        assertEquals(context.getString(R.string.billed_annualy), shop.layoutBinding.objednavkaRok.textViewUctovano.getText().toString());
        assertEquals(View.VISIBLE, shop.layoutBinding.linearLayoutFree.getVisibility());
        assertEquals(View.GONE, shop.layoutBinding.linearLayoutSubscription.getVisibility());

        shop.layoutBinding.objednavkaMesic.buttonKoupit.performClick();
        await(() -> shop.billing.errorMessage.getValue() != null);
        assertEquals(context.getString(R.string.billing_error_serevice_disconnected), shop.billing.errorMessage.getValue());
        assertFalse(new PurchaseManager().isBasicSubscription(context));
    }

    /** The test itself makes the user a subscriber, as a verified purchase would. */
    @Test
    public void aSubscriberSeesTheOwnedSubscriptionInsteadOfTheOffers() throws Exception {
        context.getSharedPreferences("billing2", Context.MODE_PRIVATE).edit().putBoolean("BS", true).commit();
        start(new Intent(context, MainActivity.class).putExtra("CIL", "SHOP"));
        ShopFragment shop = awaitFragment(ShopFragment.class);

        shop.billing.purchasesLiveData.setValue(Collections.singletonList(new Purchase(
                "{\"orderId\":\"GPA.1\",\"productIds\":[\"basic.subscription.01.001.v1\"],\"purchaseTime\":86400000,"
                        + "\"purchaseState\":0,\"purchaseToken\":\"t\",\"quantity\":1,\"acknowledged\":true,\"autoRenewing\":true}",
                "")));
        idle();
        assertEquals(View.GONE, shop.layoutBinding.linearLayoutFree.getVisibility());
        assertEquals(View.VISIBLE, shop.layoutBinding.linearLayoutSubscription.getVisibility());
        assertEquals(View.GONE, shop.layoutBinding.objednavkaMesic.getRoot().getVisibility());
        RecyclerView owned = shop.layoutBinding.recyclerView;
        await(() -> owned.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, owned.getAdapter().getItemCount());
        ShopFragment.PurchaseAdapter.PurchaseViewHolder row =
                (ShopFragment.PurchaseAdapter.PurchaseViewHolder) owned.findViewHolderForAdapterPosition(0);
        assertEquals("basic.subscription.01.001.v1", row.binding.getItem().getProductId());
    }

    // == steps ===================================================================================

    private static ProductDetails offer(String id, String period, String price) throws Exception {
        String json = "{\"productId\":\"" + id + "\",\"type\":\"subs\",\"title\":\"Basic (QuiltCat)\",\"name\":\"Basic\","
                + "\"description\":\"All patterns\",\"skuDetailsToken\":\"token\",\"subscriptionOfferDetails\":[{"
                + "\"basePlanId\":\"base\",\"offerIdToken\":\"offer-" + id + "\",\"offerTags\":[],\"pricingPhases\":[{"
                + "\"priceAmountMicros\":1990000,\"priceCurrencyCode\":\"EUR\",\"formattedPrice\":\"" + price + "\","
                + "\"billingPeriod\":\"" + period + "\",\"recurrenceMode\":1,\"billingCycleCount\":0}]}]}";
        Constructor<ProductDetails> constructor = ProductDetails.class.getDeclaredConstructor(String.class);
        constructor.setAccessible(true);
        return constructor.newInstance(json);
    }

    private void start(Intent intent) {
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
    }

    @SuppressWarnings("unchecked")
    private <F extends Fragment> F awaitFragment(Class<F> type) throws Exception {
        await(() -> type.isInstance(currentFragment()) && currentFragment().isResumed());
        return (F) currentFragment();
    }

    private Fragment currentFragment() {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.my_nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    // == set-up ==================================================================================

    private void awaitStartup() throws InterruptedException {
        SharedPreferences preferences = context.getSharedPreferences("OnApplicationUpdate", Context.MODE_PRIVATE);
        for (int i = 0; i < 600 && preferences.getInt("lastVersionCode", -1) < 0; i++) {
            Thread.sleep(50);
        }
        assertTrue(preferences.getInt("lastVersionCode", -1) > 0);
    }

    private void openAsSplash() throws InterruptedException {
        AppDatabaseCallback callback = AppDatabaseCallbackManager.getInstance(context);
        AppDatabaseManager.initializeDatabase(context);
        for (int i = 0; i < 300 && !Boolean.TRUE.equals(callback.getInitDone().getValue()); i++) {
            idle();
            Thread.sleep(10);
        }
        assertEquals(Boolean.TRUE, callback.getInitDone().getValue());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; the app's work runs on worker threads. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        idle();
        assertTrue("condition not met in time", condition.getAsBoolean());
    }
}
