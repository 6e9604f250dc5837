/*
 * Dagger members injector that fills HomeFragment's three @Inject fields. It holds one Provider
 * per field. injectMembers calls get() on each provider at every injection, in the order premium
 * access manager, billing, analytics. Each value is assigned straight to the public field through
 * a static helper.
 */
package cz.belremex.quiltcat.ui.home;

import cz.belremex.quiltcat.data.firebase.QxFirebaseAnalytics;
import cz.belremex.quiltcat.domain.usecase.PremiumAccessManager;
import cz.belremex.quiltcat.utility_old.billing2.Billing2;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  // Each Provider is queried on every injectMembers call; whether it returns a new or shared
  // instance depends on its binding.
  public final Provider<PremiumAccessManager> premiumAccessManagerProvider;

  public final Provider<Billing2> billingProvider;

  public final Provider<QxFirebaseAnalytics> firebaseAnalyticsProvider;

  public HomeFragment_MembersInjector(Provider<PremiumAccessManager> premiumAccessManagerProvider,
      Provider<Billing2> billingProvider, Provider<QxFirebaseAnalytics> firebaseAnalyticsProvider) {
    this.premiumAccessManagerProvider = premiumAccessManagerProvider;
    this.billingProvider = billingProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  // Static factory with the same argument order as the constructor.
  public static MembersInjector<HomeFragment> create(
      Provider<PremiumAccessManager> premiumAccessManagerProvider,
      Provider<Billing2> billingProvider, Provider<QxFirebaseAnalytics> firebaseAnalyticsProvider) {
    return new HomeFragment_MembersInjector(premiumAccessManagerProvider, billingProvider, firebaseAnalyticsProvider);
  }

  // All three fields are assigned here, so they are set once this returns.
  @Override
  public void injectMembers(HomeFragment instance) {
    injectPremiumAccessManager(instance, premiumAccessManagerProvider.get());
    injectBilling(instance, billingProvider.get());
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
  }

  // Names the exact field this helper assigns; the helper can also be called on its own to set
  // that single field.
  @InjectedFieldSignature("cz.belremex.quiltcat.ui.home.HomeFragment.premiumAccessManager")
  public static void injectPremiumAccessManager(HomeFragment instance,
      PremiumAccessManager premiumAccessManager) {
    instance.premiumAccessManager = premiumAccessManager;
  }

  @InjectedFieldSignature("cz.belremex.quiltcat.ui.home.HomeFragment.billing")
  public static void injectBilling(HomeFragment instance, Billing2 billing) {
    instance.billing = billing;
  }

  @InjectedFieldSignature("cz.belremex.quiltcat.ui.home.HomeFragment.firebaseAnalytics")
  public static void injectFirebaseAnalytics(HomeFragment instance,
      QxFirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }
}
