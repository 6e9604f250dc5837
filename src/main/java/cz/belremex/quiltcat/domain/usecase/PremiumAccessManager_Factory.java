/*
 * Dagger Factory for PremiumAccessManager. Each get call asks both providers for a fresh value and
 * builds a new manager, so the factory keeps no instance of its own.
 */
package cz.belremex.quiltcat.domain.usecase;

import android.content.Context;

import cz.belremex.quiltcat.utility_old.billing2.PurchaseManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PremiumAccessManager_Factory implements Factory<PremiumAccessManager> {
  public final Provider<Context> contextProvider;

  public final Provider<PurchaseManager> purchaseManagerProvider;

  public PremiumAccessManager_Factory(Provider<Context> contextProvider,
      Provider<PurchaseManager> purchaseManagerProvider) {
    this.contextProvider = contextProvider;
    this.purchaseManagerProvider = purchaseManagerProvider;
  }

  @Override
  public PremiumAccessManager get() {
    // The Context is fetched before the PurchaseManager, matching the constructor's parameter
    // order.
    return newInstance(contextProvider.get(), purchaseManagerProvider.get());
  }

  public static PremiumAccessManager_Factory create(Provider<Context> contextProvider,
      Provider<PurchaseManager> purchaseManagerProvider) {
    return new PremiumAccessManager_Factory(contextProvider, purchaseManagerProvider);
  }

  // Lets callers that already hold both dependencies build the manager without providers.
  public static PremiumAccessManager newInstance(Context context,
      PurchaseManager purchaseManager) {
    return new PremiumAccessManager(context, purchaseManager);
  }
}
