/*
 * Checks LimitMax, built each time from the remote config key quilt_max and the stored
 * subscription flag, by calling verify and recording which listener callback fires. Result keeps
 * whichever outcome arrived, so a null field means that outcome never happened. The free-user case
 * tests both sides of the allowance, and the subscriber case shows the flag letting a count past
 * it through. The rewarded-video case shows a failed ad load leaving the limit shut. The @After
 * step wipes the stored subscription so that no test sees another's purchase.
 */
package cz.belremex.quiltcat.app.limits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.ext.firebase.remoteconfig.QxFirebaseRemoteConfig;
import cz.belremex.quiltcat.utility_old.billing2.Billing2;
import cz.belremex.quiltcat.utility_old.billing2.BillingSharedPreference;
import cz.belremex.quiltcat.utility_old.billing2.PurchaseManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The free allowance of the remote config defaults, checked as the quilt gallery checks a new
 * quilt (LimitMax on quilt_max, always passing for a subscriber).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LimitTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own set-up activity. It is
     * the context for the billing preferences and the host that verify and its toasts run against.
     */
    private final Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    @After
    public void forgetSubscription() {
        // Both steps are needed: the stored subscription is cleared and the static sharedInstance
        // is dropped, so state from this test's activity does not carry into the next test.
        BillingSharedPreference.get(activity).clearBasicSubscription();
        BillingSharedPreference.sharedInstance = null;
    }

    /**
     * The subscription flag is read when this builder runs, not when verify runs, so a test must
     * store its subscription before calling here.
     */
    private LimitMax quiltLimit() {
        return new LimitMax.Builder()
                .withConfig(QxFirebaseRemoteConfig.getInstance(), "quilt_max")
                .withAlwaysSuccess(new PurchaseManager().isBasicSubscription(activity))
                .build();
    }

    @Test
    public void freeUserPassesWithinTheAllowanceAndFailsPastIt() {
        long allowance = QxFirebaseRemoteConfig.getInstance().getLong("quilt_max");
        assertTrue("a free user may make some quilts", allowance > 0);

        Result within = new Result();
        // A count equal to the allowance still counts as in limit, and one more fails, so the
        // bound is inclusive: with an allowance of 5, 5 passes and 6 fails.
        quiltLimit().verify(activity, allowance, within);
        assertEquals(Limit.LimitResponseCode.IN_LIMIT, within.success.status);

        Result past = new Result();
        quiltLimit().verify(activity, allowance + 1, past);
        assertNull(past.success);
        assertEquals(Limit.LimitResponseCode.OUT_OF_LIMIT, past.failure.status);
    }

    @Test
    public void subscriberPassesPastTheAllowance() {
        BillingSharedPreference.get(activity).setBasicSubscription(Billing2.Products.SUB_MONTH);
        long allowance = QxFirebaseRemoteConfig.getInstance().getLong("quilt_max");

        Result past = new Result();
        quiltLimit().verify(activity, allowance + 1, past);
        assertEquals(Limit.LimitResponseCode.SUBSCRIPTION, past.success.status);
    }

    @Test
    public void failedRewardedVideoKeepsTheLimitLocked() {
        Result past = new Result();
        // Long.MAX_VALUE is above any allowance the config can hold and, unlike allowance + 1,
        // cannot overflow. With a reward attached, the result then depends on the rewarded video
        // rather than on the count.
        new LimitMax.Builder()
                .withConfig(QxFirebaseRemoteConfig.getInstance(), "quilt_max")
                .withAlwaysSuccess(new PurchaseManager().isBasicSubscription(activity))
                .withReward(new RewardedVideoAd.Builder(R.string.rewarded_quilts).build())
                .build()
                .verify(activity, Long.MAX_VALUE, past);
        // Runs whatever the ad load posted to the main looper; before this the listener may not
        // have been called yet.
        shadowOf(Looper.getMainLooper()).idle();

        // No ad loads; an ordinary load error is not "no ad config", so nothing is unlocked.
        assertNull(past.success);
        assertNotNull(past.failure);
        assertEquals(Limit.LimitResponseCode.REWARDED_AD_FAILED_TO_LOAD, past.failure.status);
        assertEquals(activity.getString(R.string.rewarded_ad_failed_to_load), ShadowToast.getTextOfLatestToast());
        // The failed load granted nothing: the stored subscription is still absent.
        assertFalse(new PurchaseManager().isBasicSubscription(activity));
    }

    /**
     * Records the last success and the last failure. onFailure also calls through to the base
     * class, so its own handling of a failure still runs.
     */
    private static final class Result extends OnCheckLimitCompleteListener {
        LimitResult success;
        LimitResult failure;

        @Override
        public void onSuccess(@NonNull LimitResult result) {
            success = result;
        }

        @Override
        public void onFailure(@NonNull Activity activity, @NonNull LimitResult result) {
            failure = result;
            super.onFailure(activity, result);
        }
    }
}
