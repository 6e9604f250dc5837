/*
 * Dagger members injector for HelpFragment. It holds one Provider per injected field, and
 * injectMembers draws one instance from each and writes it directly into the fragment's public
 * fields. The static inject methods let each field be set on its own, and create is the factory
 * entry point taking the same three providers in the same order as the constructor.
 */
package cz.belremex.quiltcat.ui.help;

import cz.belremex.quiltcat.app.MyDevice;
import cz.belremex.quiltcat.app.MyUser;
import cz.belremex.quiltcat.ext.firebase.remoteconfig.QuiltcatRemoteConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "com.google.errorprone.annotations.CanIgnoreReturnValue",
    "com.google.errorprone.annotations.RestrictedApi"
})
public final class HelpFragment_MembersInjector implements MembersInjector<HelpFragment> {
  public final Provider<QuiltcatRemoteConfig> remoteConfigProvider;

  public final Provider<MyUser> userProvider;

  public final Provider<MyDevice> deviceProvider;

  public HelpFragment_MembersInjector(Provider<QuiltcatRemoteConfig> remoteConfigProvider,
      Provider<MyUser> userProvider, Provider<MyDevice> deviceProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.userProvider = userProvider;
    this.deviceProvider = deviceProvider;
  }

  public static MembersInjector<HelpFragment> create(
      Provider<QuiltcatRemoteConfig> remoteConfigProvider, Provider<MyUser> userProvider,
      Provider<MyDevice> deviceProvider) {
    return new HelpFragment_MembersInjector(remoteConfigProvider, userProvider, deviceProvider);
  }

  @Override
  public void injectMembers(HelpFragment instance) {
    // Each get asks its provider afresh. Whether that returns a shared instance or a new one
    // depends on how the provider is bound.
    injectRemoteConfig(instance, remoteConfigProvider.get());
    injectUser(instance, userProvider.get());
    injectMyDevice(instance, deviceProvider.get());
  }

  public static void injectRemoteConfig(HelpFragment instance, QuiltcatRemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }

  public static void injectUser(HelpFragment instance, MyUser user) {
    instance.user = user;
  }

  public static void injectMyDevice(HelpFragment instance, MyDevice device) {
    instance.device = device;
  }
}
