/*
 * Drives QuiltCat's shop screen through the real MainActivity under Robolectric, using the real
 * billing client, which never connects here. Each test launches the app as a returning user and
 * reaches ShopFragment either from the drawer or from a launch extra. It then either reads the
 * billing state as it arrives, or pushes purchases and offers into the billing LiveData by hand to
 * see how the layout reacts. The BillingSharedPreference singleton and whatever AppDriver holds
 * are static and shared across tests, so both are cleared around every test. The helpers at the
 * end find the shown fragment through the navigation host and build ProductDetails from JSON.
 */
package cz.belremex.quiltcat.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import cz.belremex.quiltcat.AppDriver;
import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.app.OnBoarding;
import cz.belremex.quiltcat.ui.MainActivity;
import cz.belremex.quiltcat.utility_old.billing2.BillingSharedPreference;
import cz.belremex.quiltcat.utility_old.billing2.PurchaseManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The shop of an unpaid user, on the real billing library, which answers "billing
 * unavailable" here.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopFragmentTest {

    /**
     * The Robolectric application, read once per test instance; JUnit makes a new instance for
     * each test.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Clears the static BillingSharedPreference instance before the test, so none left by
        // another test class is reused.
        BillingSharedPreference.sharedInstance = null;
    }

    @After
    public void tearDown() throws Exception {
        // Pending work is waited out before the driver is reset, and the singleton is cleared
        // again so the next test starts without it.
        AppDriver.finishWork();
        AppDriver.reset();
        BillingSharedPreference.sharedInstance = null;
    }

    @Test
    public void fromTheDrawerAnUnpaidUserSeesNoOfferNoOwnedSubscriptionAndTheHelp() {
        MainActivity main = start();
        // Picks the shop item by its menu id, as a drawer tap would.
        main.binding.navigationView.getMenu().performIdentifierAction(R.id.shopFragment, 0);
        ShopFragment shop = awaitFragment(main, ShopFragment.class);

        // The billing client answers asynchronously, so the test polls for the first message
        // before checking it.
        AppDriver.waitUntil(() -> shop.billing.live().message().getValue() != null);
        assertEquals(context.getString(R.string.billing_unavailable), shop.billing.live().message().getValue());
        assertFalse(shop.billing.isReady());

        // No offer card, no owned subscription, the subscription help.
        assertEquals(View.GONE, shop.layoutBinding.objednavkaMesic.getRoot().getVisibility());
        assertEquals(View.GONE, shop.layoutBinding.objednavkaRok.getRoot().getVisibility());
        RecyclerView.Adapter<?> owned = shop.layoutBinding.recyclerView.getAdapter();
        // The owned list may have no adapter at all when nothing was ever bought, so either no
        // adapter or an empty one passes.
        assertTrue(owned == null || owned.getItemCount() == 0);
        assertEquals(View.VISIBLE, shop.layoutBinding.textViewMarkwonHelp.getVisibility());
        assertTrue(shop.layoutBinding.textViewMarkwonHelp.getText().toString().contains("A subscription unlocks everything"));
        // Checked through a new PurchaseManager, so the answer comes from stored state rather than
        // from the fragment.
        assertFalse(new PurchaseManager().isBasicSubscription(context));

        // "Check subscription" opens the store's subscriptions page.
        shop.layoutBinding.textViewCheckSubscription.performClick();
        // Robolectric records started activities instead of running them; the next one is the
        // intent the click produced, or null if there was none.
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(ShopFragment.URL_GOOGLE_PLAY_SUBSCRIPTION, view.getDataString());
    }

    /** The offers stand for what Google Play would answer; the buy goes to the real billing client. */
    @Test
    public void buyingAnOfferFromTheShopLaunchExtraEndsInTheBillingErrorAndTheUserStaysUnpaid() throws Exception {
        start();
        // start() runs the normal launch first; the shop is then reached only through the CIL=SHOP
        // extra of a second MainActivity, with no drawer action.
        MainActivity main = (MainActivity) AppDriver.start(new Intent(context, MainActivity.class).putExtra("CIL", "SHOP"));
        ShopFragment shop = awaitFragment(main, ShopFragment.class);

        // An empty purchase list stands for a user who owns nothing; these setValue calls are
        // allowed because Robolectric runs the test on the main thread.
        shop.billing.purchasesLiveData.setValue(new ArrayList<>());
        shop.billing.subscriptionsLiveData.setValue(List.of(
                offer("basic.subscription.01.001.v1", "P1M", "1,99 €"),
                offer("basic.subscription.12.001.v3", "P1Y", "19,99 €")));
        // Runs the pending main-thread work, so the LiveData observers have drawn the offers
        // before the checks.
        AppDriver.idle();
        assertEquals(View.VISIBLE, shop.layoutBinding.objednavkaMesic.getRoot().getVisibility());
        assertEquals(View.VISIBLE, shop.layoutBinding.objednavkaRok.getRoot().getVisibility());
        assertEquals("1,99 €", shop.layoutBinding.objednavkaMesic.textViewCena.getText().toString());
        // The yearly offer, whose billing period is P1Y, shows the billed-annually text.
        assertEquals(context.getString(R.string.billed_annualy), shop.layoutBinding.objednavkaRok.textViewUctovano.getText().toString());
        assertEquals(View.VISIBLE, shop.layoutBinding.linearLayoutFree.getVisibility());
        assertEquals(View.GONE, shop.layoutBinding.linearLayoutSubscription.getVisibility());

        // The buy reaches the real billing client, which is not connected, so the error LiveData
        // gets the service-disconnected text instead of a purchase.
        shop.layoutBinding.objednavkaMesic.buttonKoupit.performClick();
        AppDriver.waitUntil(() -> shop.billing.errorMessage.getValue() != null);
        assertEquals(context.getString(R.string.billing_error_serevice_disconnected), shop.billing.errorMessage.getValue());
        assertFalse(new PurchaseManager().isBasicSubscription(context));
    }

    /** The test itself makes the user a subscriber, as a verified purchase would. */
    @Test
    public void aSubscriberSeesTheOwnedSubscriptionInsteadOfTheOffers() throws Exception {
        // Writes the subscriber flag straight into the billing2 preferences; commit, unlike apply,
        // writes synchronously, so the flag is stored before the activity starts.
        context.getSharedPreferences("billing2", Context.MODE_PRIVATE).edit().putBoolean("BS", true).commit();
        MainActivity main = start();
        main.binding.navigationView.getMenu().performIdentifierAction(R.id.shopFragment, 0);
        ShopFragment shop = awaitFragment(main, ShopFragment.class);

        // The empty second argument is the signature; purchaseState 0 and acknowledged true
        // describe a completed purchase of the monthly product.
        shop.billing.purchasesLiveData.setValue(Collections.singletonList(new Purchase(
                "{\"orderId\":\"GPA.1\",\"productIds\":[\"basic.subscription.01.001.v1\"],\"purchaseTime\":86400000,"
                        + "\"purchaseState\":0,\"purchaseToken\":\"t\",\"quantity\":1,\"acknowledged\":true,\"autoRenewing\":true}",
                "")));
        AppDriver.idle();
        assertEquals(View.GONE, shop.layoutBinding.linearLayoutFree.getVisibility());
        assertEquals(View.VISIBLE, shop.layoutBinding.linearLayoutSubscription.getVisibility());
        assertEquals(View.GONE, shop.layoutBinding.objednavkaMesic.getRoot().getVisibility());
        RecyclerView owned = shop.layoutBinding.recyclerView;
        // RecyclerView has no view holder for a position until a layout pass has run, so the test
        // waits for row 0 to appear.
        AppDriver.waitUntil(() -> owned.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, owned.getAdapter().getItemCount());
        ShopFragment.PurchaseAdapter.PurchaseViewHolder row =
                (ShopFragment.PurchaseAdapter.PurchaseViewHolder) owned.findViewHolderForAdapterPosition(0);
        // The row's bound item keeps the product id of the purchase pushed above.
        assertEquals("basic.subscription.01.001.v1", row.binding.getItem().getProductId());
    }

    // == steps ===================================================================================

    /** A returning user starts the app from the launcher. */
    private static MainActivity start() {
        // The intro flag is set before launch, so the user counts as one who has finished
        // onboarding; the result of follow is cast to MainActivity, so the launch must lead there.
        OnBoarding.getInstance(RuntimeEnvironment.getApplication()).setIntroDone(true);
        AppDriver.launch();
        return (MainActivity) AppDriver.follow();
    }

    /**
     * Builds one subscription offer as Google Play would describe it: one base plan with a single
     * pricing phase. Only the id, period and formatted price vary. priceAmountMicros stays
     * 1990000, which is 1.99 EUR, for both offers, so only the displayed price string differs
     * between them.
     */
    private static ProductDetails offer(String id, String period, String price) throws Exception {
        String json = "{\"productId\":\"" + id + "\",\"type\":\"subs\",\"title\":\"Basic (QuiltCat)\",\"name\":\"Basic\","
                + "\"description\":\"All patterns\",\"skuDetailsToken\":\"token\",\"subscriptionOfferDetails\":[{"
                + "\"basePlanId\":\"base\",\"offerIdToken\":\"offer-" + id + "\",\"offerTags\":[],\"pricingPhases\":[{"
                + "\"priceAmountMicros\":1990000,\"priceCurrencyCode\":\"EUR\",\"formattedPrice\":\"" + price + "\","
                + "\"billingPeriod\":\"" + period + "\",\"recurrenceMode\":1,\"billingCycleCount\":0}]}]}";
        // ProductDetails has no public constructor, so its package-private one, which takes the
        // JSON string, is opened by reflection.
        Constructor<ProductDetails> constructor = ProductDetails.class.getDeclaredConstructor(String.class);
        constructor.setAccessible(true);
        return constructor.newInstance(json);
    }

    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F awaitFragment(MainActivity main, Class<F> type) {
        // Waits until the nav host shows a resumed fragment of the requested type, so its bindings
        // and observers exist; the isInstance check is what backs the unchecked cast.
        AppDriver.waitUntil(() -> type.isInstance(currentFragment(main)) && currentFragment(main).isResumed());
        return (F) currentFragment(main);
    }

    private static Fragment currentFragment(MainActivity main) {
        // The navigation host keeps the shown destination as the primary navigation fragment of
        // its child manager.
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.my_nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
