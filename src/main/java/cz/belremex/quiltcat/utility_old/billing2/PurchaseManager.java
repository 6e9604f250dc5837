/*
 * Answers the subscription-tier and ad-display questions for a given Context. It reads cached
 * billing state, a resource flag and remote config. Any exception is recorded to Crashlytics and
 * replaced by a fixed fallback answer.
 */
package cz.belremex.quiltcat.utility_old.billing2;

import android.content.Context;

import androidx.annotation.NonNull;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;
import cz.belremex.quiltcat.ext.firebase.remoteconfig.QxFirebaseRemoteConfig;

import javax.inject.Inject;

public class PurchaseManager {

  @Inject
  public PurchaseManager() {}

  /**
   * Basic (true)
   * Premium (false)
   */
  public boolean isBasicSubscription(@NonNull Context context) {
    try {
      return new Billing2Cache(context).isBasicSubscription();
    } catch (Exception e) {
      QxFirebaseCrashlytics.recordException(e);
      // On failure the user is treated as Basic.
      return true;
    }
  }

  /**
   * Zobrazit reklamu (true)
   * Nezobrazit (false)
   */
  @Deprecated
  public boolean showAd(@NonNull Context context) {
    try {
      // Pokud je v resources true, reklama se nezobrazi
      if (context.getResources().getBoolean(R.bool.is_hidden_ad)) {
        return false;
      }

      if (new Billing2Cache(context).isBasicSubscription()) {
        return false;
      }

      return QxFirebaseRemoteConfig.isShowAds();
    } catch (Exception e) {
      QxFirebaseCrashlytics.recordException(e);
      // The fallback here is to show ads, even though the Basic check earlier returns false.
      return true;
    }
  }
}
