/*
 * Injects GridFragment from five providers. injectMembers takes one value from each, in the order
 * repository, user, resources, remote config, analytics, and passes it to the matching static
 * method. The repository method only checks that the instance is non-null. The other four assign
 * public fields on the fragment, and onActivityCreated reads user and resources from them.
 */
package cz.belremex.quiltcat.ui.patterneditor;

import android.content.res.Resources;

import cz.belremex.quiltcat.app.MyUser;
import cz.belremex.quiltcat.ext.firebase.MyAnalytics;
import cz.belremex.quiltcat.ext.firebase.remoteconfig.QuiltcatRemoteConfig;
import cz.belremex.quiltcat.repository.DataRepository;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class GridFragment_MembersInjector implements MembersInjector<GridFragment> {
  public final Provider<DataRepository> dataRepositoryProvider;

  public final Provider<MyUser> userProvider;

  public final Provider<Resources> resourcesProvider;

  public final Provider<QuiltcatRemoteConfig> remoteConfigProvider;

  public final Provider<MyAnalytics> analyticsProvider;

  /**
   * Providers are only stored here and are not queried until injectMembers runs, so each injection
   * gets whatever value its provider returns at that time.
   */
  public GridFragment_MembersInjector(Provider<DataRepository> dataRepositoryProvider,
      Provider<MyUser> userProvider, Provider<Resources> resourcesProvider,
      Provider<QuiltcatRemoteConfig> remoteConfigProvider, Provider<MyAnalytics> analyticsProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.userProvider = userProvider;
    this.resourcesProvider = resourcesProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<GridFragment> create(
      Provider<DataRepository> dataRepositoryProvider, Provider<MyUser> userProvider,
      Provider<Resources> resourcesProvider, Provider<QuiltcatRemoteConfig> remoteConfigProvider,
      Provider<MyAnalytics> analyticsProvider) {
    return new GridFragment_MembersInjector(dataRepositoryProvider, userProvider, resourcesProvider, remoteConfigProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(GridFragment instance) {
    injectDataRepository(instance, dataRepositoryProvider.get());
    injectUser(instance, userProvider.get());
    injectResources(instance, resourcesProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
    injectMyAnalytics(instance, analyticsProvider.get());
  }

  public static void injectDataRepository(GridFragment instance, DataRepository dataRepository) {
    // Throws NullPointerException for a null instance; the repository argument is not stored.
    Objects.requireNonNull(instance);
  }

  public static void injectUser(GridFragment instance, MyUser user) {
    // onActivityCreated reads this field to decide whether the adapter shows all grids in colour.
    instance.user = user;
  }

  public static void injectResources(GridFragment instance, Resources resources) {
    // Supplies the column count for the grid layout manager.
    instance.resources = resources;
  }

  public static void injectRemoteConfig(GridFragment instance,
      QuiltcatRemoteConfig remoteConfig) {
    // Overwrites any value already on the fragment.
    instance.remoteConfig = remoteConfig;
  }

  public static void injectMyAnalytics(GridFragment instance, MyAnalytics analytics) {
    instance.analytics = analytics;
  }
}
