/*
 * Exposes AppModule.providesAdMobRepository as a Dagger Factory of AdMobBannerRepository. get,
 * provideInstance and the proxy method form one chain that ends in a single module call.
 */
package cz.belremex.quiltcat.di;

import cz.belremex.quiltcat.ext.admob.AdMobBannerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesAdMobRepositoryFactory implements Factory<AdMobBannerRepository> {
  public final AppModule module;

  public AppModule_ProvidesAdMobRepositoryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AdMobBannerRepository get() {
    return provideInstance(module);
  }

  public static AdMobBannerRepository provideInstance(AppModule module) {
    return proxyProvidesAdMobRepository(module);
  }

  public static AppModule_ProvidesAdMobRepositoryFactory create(AppModule module) {
    return new AppModule_ProvidesAdMobRepositoryFactory(module);
  }

  /**
   * Each call builds whatever the module returns, and nothing is cached at this level. A null
   * return throws NullPointerException instead of reaching the requester.
   */
  public static AdMobBannerRepository proxyProvidesAdMobRepository(AppModule instance) {
    return Preconditions.checkNotNull(instance.providesAdMobRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
