/*
 * Gives a PatternCutSubfragment its dependencies. It keeps one Provider per dependency and, in
 * injectMembers, takes a value from each and writes it into the fragment through the static inject
 * helpers. create only wraps the six providers in a new injector. Each injectMembers call asks
 * every provider again, so whether the fragment gets a new or a shared object depends on the
 * Provider passed in.
 */
package cz.belremex.quiltcat.ui.patterndetail.cutting;

import android.content.res.Resources;

import cz.belremex.quiltcat.app.MyPreference;
import cz.belremex.quiltcat.app.MyUser;
import cz.belremex.quiltcat.ext.firebase.MyAnalytics;
import cz.belremex.quiltcat.ext.firebase.remoteconfig.QuiltcatRemoteConfig;
import cz.belremex.quiltcat.repository.database.dao.FabricDao;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class PatternCutSubfragment_MembersInjector implements MembersInjector<PatternCutSubfragment> {
  /**
   * The six providers are stored as given and nothing checks them for null, so a null provider
   * fails only when injectMembers runs.
   */
  public final Provider<MyPreference> preferenceProvider;

  public final Provider<Resources> resourcesProvider;

  public final Provider<MyAnalytics> myAnalyticsProvider;

  public final Provider<QuiltcatRemoteConfig> remoteConfigProvider;

  public final Provider<MyUser> userProvider;

  public final Provider<FabricDao> fabricDaoProvider;

  public PatternCutSubfragment_MembersInjector(Provider<MyPreference> preferenceProvider,
      Provider<Resources> resourcesProvider, Provider<MyAnalytics> myAnalyticsProvider,
      Provider<QuiltcatRemoteConfig> remoteConfigProvider, Provider<MyUser> userProvider,
      Provider<FabricDao> fabricDaoProvider) {
    this.preferenceProvider = preferenceProvider;
    this.resourcesProvider = resourcesProvider;
    this.myAnalyticsProvider = myAnalyticsProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.userProvider = userProvider;
    this.fabricDaoProvider = fabricDaoProvider;
  }

  public static MembersInjector<PatternCutSubfragment> create(
      Provider<MyPreference> preferenceProvider, Provider<Resources> resourcesProvider,
      Provider<MyAnalytics> myAnalyticsProvider, Provider<QuiltcatRemoteConfig> remoteConfigProvider,
      Provider<MyUser> userProvider, Provider<FabricDao> fabricDaoProvider) {
    return new PatternCutSubfragment_MembersInjector(preferenceProvider, resourcesProvider, myAnalyticsProvider, remoteConfigProvider, userProvider, fabricDaoProvider);
  }

  /**
   * Calls get() once per provider for each injection, in a fixed order from preference to fabric
   * DAO, and hands each value to the matching static helper.
   */
  @Override
  public void injectMembers(PatternCutSubfragment instance) {
    injectPreference(instance, preferenceProvider.get());
    injectResources(instance, resourcesProvider.get());
    injectMyAnalytics(instance, myAnalyticsProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
    injectUser(instance, userProvider.get());
    injectFabricDao(instance, fabricDaoProvider.get());
  }

  /**
   * Writes straight into the fragment's field, so that field must stay non-private and visible to
   * this package, or this class no longer compiles.
   */
  public static void injectPreference(PatternCutSubfragment instance, MyPreference preference) {
    instance.preference = preference;
  }

  public static void injectResources(PatternCutSubfragment instance, Resources resources) {
    Objects.requireNonNull(instance);
  }

  public static void injectMyAnalytics(PatternCutSubfragment instance, MyAnalytics myAnalytics) {
    instance.myAnalytics = myAnalytics;
  }

  public static void injectRemoteConfig(PatternCutSubfragment instance,
      QuiltcatRemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }

  public static void injectUser(PatternCutSubfragment instance, MyUser user) {
    instance.user = user;
  }

  public static void injectFabricDao(PatternCutSubfragment instance, FabricDao fabricDao) {
    instance.fabricDao = fabricDao;
  }
}
