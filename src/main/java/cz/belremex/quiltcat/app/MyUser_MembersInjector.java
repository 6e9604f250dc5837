/*
 * Dagger members injector for MyUser that fills its shared preferences, analytics and remote
 * config fields from the providers given to create or the constructor. injectMembers takes one
 * value from each provider in that order and hands it to a static setter. Those setters can also
 * be called directly when a value is already at hand.
 */
package cz.belremex.quiltcat.app;

import cz.belremex.quiltcat.ext.firebase.MyAnalytics;
import cz.belremex.quiltcat.ext.firebase.remoteconfig.QuiltcatRemoteConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyUser_MembersInjector implements MembersInjector<MyUser> {
  public final Provider<MySharedPreferences> sharedPreferencesProvider;

  public final Provider<MyAnalytics> analyticsProvider;

  public final Provider<QuiltcatRemoteConfig> remoteConfigProvider;

  public MyUser_MembersInjector(Provider<MySharedPreferences> sharedPreferencesProvider,
      Provider<MyAnalytics> analyticsProvider,
      Provider<QuiltcatRemoteConfig> remoteConfigProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.analyticsProvider = analyticsProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  public static MembersInjector<MyUser> create(
      Provider<MySharedPreferences> sharedPreferencesProvider,
      Provider<MyAnalytics> analyticsProvider,
      Provider<QuiltcatRemoteConfig> remoteConfigProvider) {
    return new MyUser_MembersInjector(sharedPreferencesProvider, analyticsProvider, remoteConfigProvider);
  }

  @Override
  public void injectMembers(MyUser instance) {
    // If a provider throws, the run stops: earlier fields are already written and later ones stay
    // unset.
    injectMySharedPreferences(instance, sharedPreferencesProvider.get());
    injectMyAnalytics(instance, analyticsProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
  }

  public static void injectMySharedPreferences(MyUser instance,
      MySharedPreferences mySharedPreferences) {
    // Direct field write, so the field must stay visible to this class in its package.
    instance.mySharedPreferences = mySharedPreferences;
  }

  public static void injectMyAnalytics(MyUser instance, MyAnalytics myAnalytics) {
    instance.myAnalytics = myAnalytics;
  }

  public static void injectRemoteConfig(MyUser instance, QuiltcatRemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }
}
