/*
 * Wraps AppModule.providesDataRepository as a Dagger Factory of DataRepository. get delegates
 * through provideInstance to the proxy method, which calls the module once per request.
 */
package cz.belremex.quiltcat.di;

import cz.belremex.quiltcat.repository.DataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesDataRepositoryFactory implements Factory<DataRepository> {
  public final AppModule module;

  public AppModule_ProvidesDataRepositoryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DataRepository get() {
    return provideInstance(module);
  }

  public static DataRepository provideInstance(AppModule module) {
    return proxyProvidesDataRepository(module);
  }

  public static AppModule_ProvidesDataRepositoryFactory create(AppModule module) {
    return new AppModule_ProvidesDataRepositoryFactory(module);
  }

  /**
   * No instance is kept here, so each call yields whatever the module builds. A null result throws
   * NullPointerException.
   */
  public static DataRepository proxyProvidesDataRepository(AppModule instance) {
    return Preconditions.checkNotNull(instance.providesDataRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
