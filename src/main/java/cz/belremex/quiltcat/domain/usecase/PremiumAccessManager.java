/*
 * Decides whether ads are shown and wires AdView widgets into fragments. showAd is false when the
 * is_hidden_ad resource flag is set, when remote config turns ads off, or when the user has a
 * basic subscription. It is true otherwise, including when any of those checks throws. The
 * FragmentScreen overloads go straight to the static AdMobReklama.setAdView without consulting
 * showAd. The plain Fragment overloads pass the showAd result to a new AdMobReklama. The id-based
 * overloads first find the view in the fragment's root view.
 */
package cz.belremex.quiltcat.domain.usecase;

import android.content.Context;

import androidx.annotation.IdRes;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdView;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.ext.admob.AdMobReklama;
import cz.belremex.quiltcat.ext.firebase.remoteconfig.QxFirebaseRemoteConfig;
import cz.belremex.quiltcat.ui.base.FragmentScreen;
import cz.belremex.quiltcat.utility_old.billing2.PurchaseManager;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Bud by mel nebo nemel videt reklamu. Tento manager tomu urci spravny stav.
 */
public class PremiumAccessManager {

    @NonNull
    public final Context context;
    @NonNull
    public final PurchaseManager purchaseManager;

    @MainThread
    public void setAdView(@NonNull FragmentScreen fragment, @NonNull AdView adView) {
        AdMobReklama.setAdView(fragment, adView);
    }

    @MainThread
    public void setAdView(@NonNull FragmentScreen fragment, int adViewId) {
        // requireView throws if the fragment's view does not exist yet. An id with no matching
        // view ends in the NullPointerException below.
        AdView adView = fragment.requireView().findViewById(adViewId);
        if (adView == null) {
            throw new NullPointerException("AdView nenalezen");
        }
        setAdView(fragment, adView);
    }

    @MainThread
    public void setAdView(@NonNull Fragment fragment, @NonNull AdView adView) {
        // showAd is evaluated at the moment the view is set up, not later.
        new AdMobReklama().setAdView(fragment, adView, showAd());
    }

    @MainThread
    public void setAdView(@NonNull Fragment fragment, @IdRes int adViewId) {
        AdView adView = fragment.requireView().findViewById(adViewId);
        if (adView == null) {
            throw new NullPointerException("AdView nenalezen");
        }
        setAdView(fragment, adView);
    }

    @Inject
    public PremiumAccessManager(@NonNull Context context, @NonNull PurchaseManager purchaseManager) {
        this.context = context;
        this.purchaseManager = purchaseManager;
    }

    public boolean isSubscription() {
            return purchaseManager.isBasicSubscription(context);
    }

    public boolean showAd() {
        try {
            // Checks run in this order, and the first one that says no returns false without
            // running the rest.
            if (context.getResources().getBoolean(R.bool.is_hidden_ad)) {
                return false;
            }
            if (!QxFirebaseRemoteConfig.isShowAds()) {
                return false;
            }
            if (isSubscription()) {
                return false;
            }
        } catch (Exception e) {
            // fallback, zkusim zobrazit reklamu
            Timber.e(e, "chyba pri zjistovani zda zobrazovat reklamu");
            // Any failure while deciding falls back to showing the ad.
            return true;
        }
        return true;
    }

    /**
     * Holds one Pattern helper per manager. Its addNewColorVariant runs the given action at once,
     * with no check.
     */
    public final Pattern pattern = new Pattern();

    public class Pattern {

        public void addNewColorVariant(@NonNull Runnable action) {
            action.run();
        }
    }
}
