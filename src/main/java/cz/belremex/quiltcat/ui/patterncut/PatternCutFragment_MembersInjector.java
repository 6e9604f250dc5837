/*
 * Dagger members injector for PatternCutFragment. It keeps providers for a device, the remote
 * config and the user. injectMembers calls the three static inject methods in that order, each fed
 * from its own provider. injectRemoteConfig and injectUser write the fragment's public fields,
 * which createPdfWithLimit later reads. create builds an injector from the three providers.
 */
package cz.belremex.quiltcat.ui.patterncut;

import cz.belremex.quiltcat.app.MyDevice;
import cz.belremex.quiltcat.app.MyUser;
import cz.belremex.quiltcat.ext.firebase.remoteconfig.QuiltcatRemoteConfig;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings({
    "com.google.errorprone.annotations.CanIgnoreReturnValue",
    "com.google.errorprone.annotations.RestrictedApi"
})
public final class PatternCutFragment_MembersInjector implements MembersInjector<PatternCutFragment> {
  public final Provider<MyDevice> deviceProvider;

  public final Provider<QuiltcatRemoteConfig> remoteConfigProvider;

  public final Provider<MyUser> userProvider;

  public PatternCutFragment_MembersInjector(Provider<MyDevice> deviceProvider,
      Provider<QuiltcatRemoteConfig> remoteConfigProvider, Provider<MyUser> userProvider) {
    this.deviceProvider = deviceProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.userProvider = userProvider;
  }

  public static MembersInjector<PatternCutFragment> create(Provider<MyDevice> deviceProvider,
      Provider<QuiltcatRemoteConfig> remoteConfigProvider, Provider<MyUser> userProvider) {
    return new PatternCutFragment_MembersInjector(deviceProvider, remoteConfigProvider, userProvider);
  }

  @Override
  public void injectMembers(PatternCutFragment instance) {
    injectDevice(instance, deviceProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
    injectUser(instance, userProvider.get());
  }

  public static void injectDevice(PatternCutFragment instance, MyDevice device) {
    Objects.requireNonNull(instance);
  }

  public static void injectRemoteConfig(PatternCutFragment instance,
      QuiltcatRemoteConfig remoteConfig) {
    // Must be set before createPdfWithLimit runs, since that method reads remoteConfig to evaluate
    // the PDF template limit.
    instance.remoteConfig = remoteConfig;
  }

  public static void injectUser(PatternCutFragment instance, MyUser user) {
    // Read by createPdfWithLimit to let subscribers pass the limit check without a reward.
    instance.user = user;
  }
}
