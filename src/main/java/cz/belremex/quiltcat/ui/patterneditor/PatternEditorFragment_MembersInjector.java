/*
 * Injects PatternEditorFragment from eight providers. injectMembers takes one value from each in a
 * fixed order, device first and analytics last, and hands it to the matching static method. The
 * device method only requires a non-null instance and drops its value. The other seven assign
 * public fields on the fragment. The static methods can also be called one at a time to set a
 * single dependency.
 */
package cz.belremex.quiltcat.ui.patterneditor;

import android.content.res.Resources;

import cz.belremex.quiltcat.app.MyDevice;
import cz.belremex.quiltcat.app.MyPreference;
import cz.belremex.quiltcat.app.MySharedPreferences;
import cz.belremex.quiltcat.app.MyUser;
import cz.belremex.quiltcat.ext.admob.AdMobBannerRepository;
import cz.belremex.quiltcat.ext.firebase.MyAnalytics;
import cz.belremex.quiltcat.ext.firebase.remoteconfig.QuiltcatRemoteConfig;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class PatternEditorFragment_MembersInjector implements
    MembersInjector<PatternEditorFragment> {
  /**
   * Queried on every injectMembers call, although injectMyDevice keeps nothing from it.
   */
  public final Provider<MyDevice> deviceProvider;

  public final Provider<AdMobBannerRepository> adMobBannerRepositoryProvider;

  public final Provider<Resources> resourcesProvider;

  public final Provider<MySharedPreferences> sharedPreferencesProvider;

  public final Provider<MyPreference> preferenceProvider;

  public final Provider<MyUser> userProvider;

  public final Provider<QuiltcatRemoteConfig> remoteConfigProvider;

  public final Provider<MyAnalytics> analyticsProvider;

  /**
   * Providers are only stored here; none is queried until injectMembers runs.
   */
  public PatternEditorFragment_MembersInjector(Provider<MyDevice> deviceProvider,
      Provider<AdMobBannerRepository> adMobBannerRepositoryProvider,
      Provider<Resources> resourcesProvider,
      Provider<MySharedPreferences> sharedPreferencesProvider,
      Provider<MyPreference> preferenceProvider, Provider<MyUser> userProvider,
      Provider<QuiltcatRemoteConfig> remoteConfigProvider,
      Provider<MyAnalytics> analyticsProvider) {
    this.deviceProvider = deviceProvider;
    this.adMobBannerRepositoryProvider = adMobBannerRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.preferenceProvider = preferenceProvider;
    this.userProvider = userProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Same as the constructor, with the arguments in the same order, device through analytics.
   */
  public static MembersInjector<PatternEditorFragment> create(
      Provider<MyDevice> deviceProvider,
      Provider<AdMobBannerRepository> adMobBannerRepositoryProvider,
      Provider<Resources> resourcesProvider,
      Provider<MySharedPreferences> sharedPreferencesProvider,
      Provider<MyPreference> preferenceProvider, Provider<MyUser> userProvider,
      Provider<QuiltcatRemoteConfig> remoteConfigProvider,
      Provider<MyAnalytics> analyticsProvider) {
    return new PatternEditorFragment_MembersInjector(deviceProvider, adMobBannerRepositoryProvider, resourcesProvider, sharedPreferencesProvider, preferenceProvider, userProvider, remoteConfigProvider, analyticsProvider);
  }

  /**
   * Each provider's get is called exactly once per injection, so a provider that returns new
   * instances gives this fragment its own instance.
   */
  @Override
  public void injectMembers(PatternEditorFragment instance) {
    injectMyDevice(instance, deviceProvider.get());
    injectAdMobBannerRepository(instance, adMobBannerRepositoryProvider.get());
    injectResources(instance, resourcesProvider.get());
    injectMySharedPreferences(instance, sharedPreferencesProvider.get());
    injectMyPreference(instance, preferenceProvider.get());
    injectUser(instance, userProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
    injectMyAnalytics(instance, analyticsProvider.get());
  }

  public static void injectMyDevice(PatternEditorFragment instance, MyDevice device) {
    // Throws NullPointerException for a null instance; the device argument is not stored.
    Objects.requireNonNull(instance);
  }

  public static void injectAdMobBannerRepository(PatternEditorFragment instance,
      AdMobBannerRepository adMobBannerRepository) {
    // Each assignment from here on overwrites whatever the field held before, so repeated
    // injection replaces earlier values.
    instance.adMobBannerRepository = adMobBannerRepository;
  }

  public static void injectResources(PatternEditorFragment instance, Resources resources) {
    instance.resources = resources;
  }

  public static void injectMySharedPreferences(PatternEditorFragment instance,
      MySharedPreferences sharedPreferences) {
    // sharedPreferences and preference are separate fields filled from separate providers.
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectMyPreference(PatternEditorFragment instance,
      MyPreference preference) {
    instance.preference = preference;
  }

  public static void injectUser(PatternEditorFragment instance, MyUser user) {
    // The same MyUser type is also injected into GridFragment by that class's own injector.
    instance.user = user;
  }

  public static void injectRemoteConfig(PatternEditorFragment instance,
      QuiltcatRemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }

  public static void injectMyAnalytics(PatternEditorFragment instance, MyAnalytics analytics) {
    instance.analytics = analytics;
  }
}
