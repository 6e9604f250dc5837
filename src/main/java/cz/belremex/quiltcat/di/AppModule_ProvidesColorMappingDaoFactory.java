/*
 * Produces a ColorMappingDao for Dagger by combining AppModule with a Provider of AppDatabase. get
 * hands both to provideInstance, which first resolves the database and then passes it to the
 * proxy. The proxy asks the module for the DAO and rejects a null result.
 */
package cz.belremex.quiltcat.di;

import cz.belremex.quiltcat.repository.database.AppDatabase;
import cz.belremex.quiltcat.repository.database.dao.ColorMappingDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesColorMappingDaoFactory implements Factory<ColorMappingDao> {
  public final AppModule module;

  public final Provider<AppDatabase> databaseProvider;

  public AppModule_ProvidesColorMappingDaoFactory(AppModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ColorMappingDao get() {
    return provideInstance(module, databaseProvider);
  }

  public static ColorMappingDao provideInstance(AppModule module,
      Provider<AppDatabase> databaseProvider) {
    // databaseProvider.get() runs on each call, so whether every DAO comes from the same database
    // depends on how that provider is scoped, not on this factory.
    return proxyProvidesColorMappingDao(module, databaseProvider.get());
  }

  public static AppModule_ProvidesColorMappingDaoFactory create(AppModule module,
      Provider<AppDatabase> databaseProvider) {
    return new AppModule_ProvidesColorMappingDaoFactory(module, databaseProvider);
  }

  public static ColorMappingDao proxyProvidesColorMappingDao(AppModule instance,
      AppDatabase database) {
    // A null DAO from the module throws NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.providesColorMappingDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
