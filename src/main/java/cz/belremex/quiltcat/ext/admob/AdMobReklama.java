/*
 * Shows or hides an AdMob banner for a fragment and ties the banner's resume, pause and destroy
 * calls to that fragment's lifecycle. The constructor applies the fixed test device list to the
 * whole SDK through MobileAds before any request is built. Each setAdView call stores the AdView
 * and then does one of two things: it hides the view, or it checks the banner size and ad unit id,
 * shows the view, loads one request and registers this object as a lifecycle observer. The
 * annotated handlers then forward lifecycle events to the stored view. The id-based overload finds
 * the AdView in the fragment's view and passes it to the view-based overload.
 */
package cz.belremex.quiltcat.ext.admob;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.common.base.Preconditions;

import cz.belremex.quiltcat.ui.base.FragmentScreen;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Wrapper pro google admob.
 */
public class AdMobReklama implements LifecycleObserver {

    /**
     * Every setAdView call sets this, even when ads are hidden. It stays null until then, which is
     * why each lifecycle handler checks it.
     */
    public AdView adView = null;

    @MainThread
    public static void setAdView(@NonNull FragmentScreen screen, @NonNull AdView view) {
        // Each call creates a new instance, so the constructor applies the test device
        // configuration again. The screen is the lifecycle owner, and its isShowAds flag decides
        // whether the ad is shown.
        AdMobReklama reklamer = new AdMobReklama();
        reklamer.setAdView(screen, view, screen.isShowAds());
    }

    @Inject
    public AdMobReklama() {
        setTestDeviceIds(TEST_DEVICE_IDS);
    }

    public static final List<String> TEST_DEVICE_IDS = Arrays.asList(
            "78611ECC88D6491E33F2E5F0228A862D",
            "B5C32D2609F58E6AA2E452A0E3D012C6",
            "041884fa2f50ebdf",
            "B3EEABB8EE11C2BE770B684D95219ECB"

    );

    /**
     * MobileAds holds one request configuration for the whole SDK, so the last instance created
     * sets the test device list for all later requests.
     */
    private static void setTestDeviceIds(@NonNull List<String> testDeviceIds) {
        RequestConfiguration configuration = new RequestConfiguration.Builder()
                .setTestDeviceIds(testDeviceIds)
                .build();
        MobileAds.setRequestConfiguration(configuration);
    }

    /**
     * Test ID - {@link #TEST_DEVICE_IDS}
     *
     * @param fragment        - fragment, jehoz lifecycle ridi AdView
     * @param adView          - reference na AdView v layoutu (nesmi byt null)
     * @param zobrazitReklamu - pokud true je zobrazena reklama
     */
    @MainThread
    public void setAdView(@NonNull Fragment fragment, @NonNull AdView adView, boolean zobrazitReklamu) {
        this.adView = adView;

        // When ads are hidden, the view becomes GONE and no observer is registered, so lifecycle
        // events never reach it.
        if (!zobrazitReklamu) {
            adView.setVisibility(View.GONE);
            return;
        }

        AdSize adSize = adView.getAdSize();
        // Only the two banner sizes pass. Any other size throws IllegalStateException, and a null
        // ad unit id throws NullPointerException, both before anything is loaded.
        Preconditions.checkState(adSize == AdSize.SMART_BANNER || adSize == AdSize.BANNER, "AdSize musi byt SMART BANNER nebo BANNER");
        Preconditions.checkNotNull(adView.getAdUnitId());

        adView.setVisibility(View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);

        // The observer is added only on the shown path, after loadAd has started.
        fragment.getLifecycle().addObserver(this);
    }

    /**
     * Nastavi AdView daneho fragmentu.
     *
     * @param fragment        - fragment s AdView
     * @param adViewIdRes     - id AdView ve fragment view
     * @param zobrazitReklamu - pokud true je zobrazena reklama
     */
    @MainThread
    public void setAdView(@NonNull Fragment fragment, @IdRes int adViewIdRes, boolean zobrazitReklamu) {
        Preconditions.checkNotNull(fragment);
        // This throws IllegalStateException when the fragment has no view, so the getView call
        // below cannot return null.
        fragment.requireView();

        AdView adView = fragment.getView().findViewById(adViewIdRes);
        // An id that is not in the view gives null and fails here, with the id in the message.
        Preconditions.checkNotNull(adView, "Nenalezen view id " + adViewIdRes);
        setAdView(fragment, adView, zobrazitReklamu);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void onResume() {
        if (adView != null) {
            adView.resume();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void onPause() {
        if (adView != null) {
            adView.pause();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
    }
}
