/*
 * Lets Dagger obtain an AssetRepository from AppModule on demand. get calls provideInstance, which
 * calls the proxy, which calls providesAssetRepository.
 */
package cz.belremex.quiltcat.di;

import cz.belremex.quiltcat.repository.AssetRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesAssetRepositoryFactory implements Factory<AssetRepository> {
  public final AppModule module;

  public AppModule_ProvidesAssetRepositoryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AssetRepository get() {
    return provideInstance(module);
  }

  public static AssetRepository provideInstance(AppModule module) {
    return proxyProvidesAssetRepository(module);
  }

  public static AppModule_ProvidesAssetRepositoryFactory create(AppModule module) {
    return new AppModule_ProvidesAssetRepositoryFactory(module);
  }

  /**
   * Every call reaches the module anew, so any single-instance behaviour is applied outside this
   * class. A null result throws NullPointerException.
   */
  public static AssetRepository proxyProvidesAssetRepository(AppModule instance) {
    return Preconditions.checkNotNull(instance.providesAssetRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
