/*
 * Supplies a QuiltcatRemoteConfig by calling AppModule.providesQuiltcatRemoteConfig. get passes
 * through provideInstance to the proxy method. Nothing is cached, so every get reaches the module
 * method. create builds the factory.
 */
package cz.belremex.quiltcat.di;

import cz.belremex.quiltcat.ext.firebase.remoteconfig.QuiltcatRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesQuiltcatRemoteConfigFactory implements Factory<QuiltcatRemoteConfig> {
  public final AppModule module;

  public AppModule_ProvidesQuiltcatRemoteConfigFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public QuiltcatRemoteConfig get() {
    return provideInstance(module);
  }

  public static QuiltcatRemoteConfig provideInstance(AppModule module) {
    return proxyProvidesQuiltcatRemoteConfig(module);
  }

  public static AppModule_ProvidesQuiltcatRemoteConfigFactory create(AppModule module) {
    return new AppModule_ProvidesQuiltcatRemoteConfigFactory(module);
  }

  public static QuiltcatRemoteConfig proxyProvidesQuiltcatRemoteConfig(AppModule instance) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.providesQuiltcatRemoteConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
