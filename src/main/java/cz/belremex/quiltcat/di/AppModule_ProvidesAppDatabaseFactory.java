/*
 * Adapts AppModule.providesAppDatabase to Dagger's Factory interface. get routes through
 * provideInstance to the proxy, which returns the database from the module.
 */
package cz.belremex.quiltcat.di;

import cz.belremex.quiltcat.repository.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesAppDatabaseFactory implements Factory<AppDatabase> {
  public final AppModule module;

  public AppModule_ProvidesAppDatabaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppDatabase get() {
    return provideInstance(module);
  }

  public static AppDatabase provideInstance(AppModule module) {
    return proxyProvidesAppDatabase(module);
  }

  public static AppModule_ProvidesAppDatabaseFactory create(AppModule module) {
    return new AppModule_ProvidesAppDatabaseFactory(module);
  }

  /**
   * The module is asked again on every call. A null database throws NullPointerException with the
   * message shown, so DAO providers never receive null.
   */
  public static AppDatabase proxyProvidesAppDatabase(AppModule instance) {
    return Preconditions.checkNotNull(instance.providesAppDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
