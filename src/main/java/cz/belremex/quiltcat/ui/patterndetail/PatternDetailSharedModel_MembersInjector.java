/*
 * Fills the five @Inject fields of PatternDetailSharedModel. create stores one provider per
 * dependency; injectMembers calls get on each provider and passes the result to a static method
 * that assigns one public field. Because get runs on every injectMembers call, whether instances
 * are shared between models depends on each provider's scope. The static methods can also set a
 * single field on their own.
 */
package cz.belremex.quiltcat.ui.patterndetail;

import android.content.res.Resources;

import cz.belremex.quiltcat.ext.firebase.MyAnalytics;
import cz.belremex.quiltcat.ext.firebase.remoteconfig.QuiltcatRemoteConfig;
import cz.belremex.quiltcat.repository.DataRepository;
import cz.belremex.quiltcat.repository.database.dao.FabricDao;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({ "deprecation", "PMD" }) public final class PatternDetailSharedModel_MembersInjector implements MembersInjector<PatternDetailSharedModel> {
  public final Provider<DataRepository> dataRepositoryProvider;

  public final Provider<FabricDao> fabricDaoProvider;

  public final Provider<Resources> resourcesProvider;

  public final Provider<MyAnalytics> analyticsProvider;

  public final Provider<QuiltcatRemoteConfig> remoteConfigProvider;

  public PatternDetailSharedModel_MembersInjector(
      Provider<DataRepository> dataRepositoryProvider, Provider<FabricDao> fabricDaoProvider,
      Provider<Resources> resourcesProvider, Provider<MyAnalytics> analyticsProvider,
      Provider<QuiltcatRemoteConfig> remoteConfigProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.fabricDaoProvider = fabricDaoProvider;
    this.resourcesProvider = resourcesProvider;
    this.analyticsProvider = analyticsProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  public static MembersInjector<PatternDetailSharedModel> create(
      Provider<DataRepository> dataRepositoryProvider, Provider<FabricDao> fabricDaoProvider,
      Provider<Resources> resourcesProvider, Provider<MyAnalytics> analyticsProvider,
      Provider<QuiltcatRemoteConfig> remoteConfigProvider) {
    return new PatternDetailSharedModel_MembersInjector(dataRepositoryProvider, fabricDaoProvider, resourcesProvider, analyticsProvider, remoteConfigProvider);
  }

  // Assigns repository, DAO, resources, analytics and remote config in that order; the model's
  // constructor reads resources right after this returns, so that field must be set here.
  @Override
  public void injectMembers(PatternDetailSharedModel instance) {
    injectDataRepository(instance, dataRepositoryProvider.get());
    injectFabricDao(instance, fabricDaoProvider.get());
    injectResources(instance, resourcesProvider.get());
    injectMyAnalytics(instance, analyticsProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
  }

  public static void injectDataRepository(PatternDetailSharedModel instance,
      DataRepository dataRepository) {
    instance.dataRepository = dataRepository;
  }

  public static void injectFabricDao(PatternDetailSharedModel instance, FabricDao fabricDao) {
    instance.fabricDao = fabricDao;
  }

  public static void injectResources(PatternDetailSharedModel instance, Resources resources) {
    instance.resources = resources;
  }

  public static void injectMyAnalytics(PatternDetailSharedModel instance, MyAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectRemoteConfig(PatternDetailSharedModel instance,
      QuiltcatRemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }
}
