/*
 * Dagger members injector for BlockEditorFragment: it holds one provider per injected field, and
 * injectMembers fetches a value from each provider and writes it straight into the fragment's
 * premiumAccessManager and analytics fields through the static inject helpers. The helpers assign
 * those fields directly, so the fields must stay non-private and in this package.
 */
package cz.belremex.quiltcat.ui.patterneditor2;

import cz.belremex.quiltcat.data.firebase.QxFirebaseAnalytics;
import cz.belremex.quiltcat.domain.usecase.PremiumAccessManager;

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
public final class BlockEditorFragment_MembersInjector implements MembersInjector<BlockEditorFragment> {
  public final Provider<PremiumAccessManager> premiumAccessManagerProvider;

  public final Provider<QxFirebaseAnalytics> firebaseAnalyticsProvider;

  public BlockEditorFragment_MembersInjector(
      Provider<PremiumAccessManager> premiumAccessManagerProvider,
      Provider<QxFirebaseAnalytics> firebaseAnalyticsProvider) {
    this.premiumAccessManagerProvider = premiumAccessManagerProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  // Equivalent to the constructor; the argument order must match it.
  public static MembersInjector<BlockEditorFragment> create(
      Provider<PremiumAccessManager> premiumAccessManagerProvider,
      Provider<QxFirebaseAnalytics> firebaseAnalyticsProvider) {
    return new BlockEditorFragment_MembersInjector(premiumAccessManagerProvider, firebaseAnalyticsProvider);
  }

  @Override
  public void injectMembers(BlockEditorFragment instance) {
    // Each call asks the providers again, so whether the fragment receives shared or fresh objects
    // depends on how those types are bound; premiumAccessManager is set before analytics.
    injectPremiumAccessManager(instance, premiumAccessManagerProvider.get());
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
  }

  // Usable on its own to set just the analytics field without touching premiumAccessManager.
  @InjectedFieldSignature("cz.belremex.quiltcat.ui.patterneditor2.BlockEditorFragment.analytics")
  public static void injectFirebaseAnalytics(BlockEditorFragment instance,
      QxFirebaseAnalytics firebaseAnalytics) {
    instance.analytics = firebaseAnalytics;
  }

  @InjectedFieldSignature("cz.belremex.quiltcat.ui.patterneditor2.BlockEditorFragment.premiumAccessManager")
  public static void injectPremiumAccessManager(BlockEditorFragment instance,
      PremiumAccessManager premiumAccessManager) {
    instance.premiumAccessManager = premiumAccessManager;
  }
}
