/*
 * Builds FabricStashViewModel2 from providers of the application, repository and analytics
 * objects. get() asks each provider for a value on every call, so each instance receives whatever
 * those providers return at that moment; create wraps the providers and newInstance calls the
 * constructor directly.
 */
package cz.belremex.quiltcat.ui.fabric_stash;

import android.app.Application;

import cz.belremex.quiltcat.data.firebase.QxFirebaseAnalytics;
import cz.belremex.quiltcat.domain.repositories.fabric_extended.FabricExtendedRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FabricStashViewModel2_Factory implements Factory<FabricStashViewModel2> {
  // Each provider is held here and only queried inside get().
  public final Provider<Application> applicationProvider;

  public final Provider<FabricExtendedRepository> repositoryProvider;

  public final Provider<QxFirebaseAnalytics> analyticsProvider;

  public FabricStashViewModel2_Factory(Provider<Application> applicationProvider,
      Provider<FabricExtendedRepository> repositoryProvider,
      Provider<QxFirebaseAnalytics> analyticsProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public FabricStashViewModel2 get() {
    // Arguments follow the constructor's order: application, repository, analytics.
    return newInstance(applicationProvider.get(), repositoryProvider.get(), analyticsProvider.get());
  }

  public static FabricStashViewModel2_Factory create(Provider<Application> applicationProvider,
      Provider<FabricExtendedRepository> repositoryProvider,
      Provider<QxFirebaseAnalytics> analyticsProvider) {
    return new FabricStashViewModel2_Factory(applicationProvider, repositoryProvider, analyticsProvider);
  }

  // Static entry used by get() and usable wherever the three values are already at hand.
  public static FabricStashViewModel2 newInstance(Application application,
      FabricExtendedRepository repository, QxFirebaseAnalytics analytics) {
    return new FabricStashViewModel2(application, repository, analytics);
  }
}
