/*
 * Supplies FabricExtendedRepository instances to a Dagger graph from three providers: context,
 * fabric DAO and analytics. get() asks every provider for a value on each call and builds a new
 * repository from them. Nothing here caches the result. The static create and newInstance methods
 * give code outside the graph the same two ways in: wrapping providers, or passing ready
 * dependencies straight to the constructor.
 */
package cz.belremex.quiltcat.domain.repositories.fabric_extended;

import android.content.Context;

import cz.belremex.quiltcat.data.database.dao.FabricExtendedDao;
import cz.belremex.quiltcat.data.firebase.QxFirebaseAnalytics;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FabricExtendedRepository_Factory implements Factory<FabricExtendedRepository> {
  public final Provider<Context> contextProvider;

  public final Provider<FabricExtendedDao> fabricExtendedDaoProvider;

  public final Provider<QxFirebaseAnalytics> firebaseAnalyticsProvider;

  // Only stores the providers; no dependency is fetched until get() is called.
  public FabricExtendedRepository_Factory(Provider<Context> contextProvider,
      Provider<FabricExtendedDao> fabricExtendedDaoProvider,
      Provider<QxFirebaseAnalytics> firebaseAnalyticsProvider) {
    this.contextProvider = contextProvider;
    this.fabricExtendedDaoProvider = fabricExtendedDaoProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public FabricExtendedRepository get() {
    return newInstance(contextProvider.get(), fabricExtendedDaoProvider.get(), firebaseAnalyticsProvider.get());
  }

  public static FabricExtendedRepository_Factory create(Provider<Context> contextProvider,
      Provider<FabricExtendedDao> fabricExtendedDaoProvider,
      Provider<QxFirebaseAnalytics> firebaseAnalyticsProvider) {
    return new FabricExtendedRepository_Factory(contextProvider, fabricExtendedDaoProvider, firebaseAnalyticsProvider);
  }

  public static FabricExtendedRepository newInstance(Context context,
      FabricExtendedDao fabricExtendedDao, QxFirebaseAnalytics firebaseAnalytics) {
    return new FabricExtendedRepository(context, fabricExtendedDao, firebaseAnalytics);
  }
}
