/*
 * Holds one AdView banner and loads an ad into it when ads are enabled. While registered, it
 * follows the owning fragment's lifecycle to pause, resume and destroy that banner. The
 * constructor injects members through the app component and applies the test device list to
 * MobileAds. Callers use either setAdView overload on the main thread. The id-based overload finds
 * the view in the fragment and delegates to the AdView overload, which stores the view. Only when
 * ads are active does it check size and unit id, request an ad and register this object as an
 * observer.
 */
package cz.belremex.quiltcat.ext.admob;

import static com.google.common.base.Preconditions.checkNotNull;
import static com.google.common.base.Preconditions.checkState;
import static cz.belremex.quiltcat.core.develop.DeveloperHelper.checkMain;

import android.app.Application;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import cz.belremex.quiltcat.app.MyApp;

import java.util.Arrays;
import java.util.List;

/**
 * Registrovani banneru s reklamou
 */
public class AdMobBannerRepository implements LifecycleObserver {

  /**
   * These device ids go to RequestConfiguration so that those devices receive test ads. The list
   * comes from Arrays.asList, so its size is fixed.
   */
  public static final List<String> testDeviceIds = Arrays.asList(
          "78611ECC88D6491E33F2E5F0228A862D",
          "B5C32D2609F58E6AA2E452A0E3D012C6",
          "B3EEABB8EE11C2BE770B684D95219ECB"
  );

  /**
   * Holds the last banner passed to setAdView and stays null until then, which is why each
   * lifecycle callback checks it first.
   */
  @Nullable public AdView adView = null;

  public AdMobBannerRepository(@NonNull Application application) {
    checkNotNull(application);
    ((MyApp) application).getAppComponent().inject(this);
    // MobileAds.setRequestConfiguration applies process-wide, so each new instance sets the same
    // configuration for all later ad requests.
    RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
    MobileAds.setRequestConfiguration(requestConfiguration);
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  private void onDestroy() {
    if (adView != null) {
      adView.destroy();
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  private void onPause() {
    if (adView != null) {
      adView.pause();
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  private void onResume() {
    if (adView != null) {
      adView.resume();
    }
  }

	/**
	 * Nastaveni reklamnho banneru. Na tomto objektu se automaticky registruje zivotni cyklus fragmentu
	 */
	@MainThread
	public void setAdView(@NonNull Fragment fragment, @NonNull AdView adView, boolean adsActive) {
		checkMain();
		checkNotNull(fragment);
		checkNotNull(adView);
		this.adView = adView;
		// With ads off, the view is still stored but hidden. No ad is loaded and this object is
		// not added as an observer, so this fragment's lifecycle does not pause, resume or destroy
		// it.
		if (!adsActive) {
			adView.setVisibility(View.GONE);
		}
		else {
			// Only the two fixed banner sizes pass; any other size fails with an
			// IllegalStateException before an ad request is built.
			checkState(adView.getAdSize() == AdSize.SMART_BANNER || adView.getAdSize() == AdSize.BANNER, "AdSize musi byt SMART BANNER nebo BANNER");
			checkNotNull(adView.getAdUnitId());
			adView.setVisibility(View.VISIBLE);
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
			// A lifecycle already past creation replays its events on registration. For example,
			// registering with a resumed fragment calls onResume at once, which resumes the stored
			// view.
			fragment.getLifecycle().addObserver(this);
		}
	}

  /**
   * Nastaveni reklamniho banneru. Na tomto objektu se automaticky registruje zivotni cyklus fragmentu
   */
  @MainThread
  public void setAdView(@NonNull Fragment fragment, @IdRes int adViewId, boolean adsActive) {
    checkNotNull(fragment);
    // requireView throws an IllegalStateException when the fragment has no view, so getView on the
    // next line returns a view.
    fragment.requireView();
    checkMain();
    // findViewById returns null when no view has this id, and that case fails just below with the
    // id in the message.
    AdView adView = fragment.getView().findViewById(adViewId);
    checkNotNull(adView, "Nenalezen view id " + adViewId);
    setAdView(fragment, adView, adsActive);
  }
}
