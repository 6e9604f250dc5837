/*
 * Builds a GridDao for Dagger from AppModule plus a Provider of AppDatabase. get passes both to
 * provideInstance, which resolves the database first and then asks the module, through the proxy,
 * for the DAO.
 */
package cz.belremex.quiltcat.di;

import cz.belremex.quiltcat.repository.database.AppDatabase;
import cz.belremex.quiltcat.repository.database.dao.GridDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesGridDaoFactory implements Factory<GridDao> {
  public final AppModule module;

  public final Provider<AppDatabase> databaseProvider;

  public AppModule_ProvidesGridDaoFactory(AppModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public GridDao get() {
    return provideInstance(module, databaseProvider);
  }

  public static GridDao provideInstance(AppModule module, Provider<AppDatabase> databaseProvider) {
    // The database provider is queried on every call. Sharing one database across calls therefore
    // relies on that provider's scoping, which is outside this class.
    return proxyProvidesGridDao(module, databaseProvider.get());
  }

  public static AppModule_ProvidesGridDaoFactory create(AppModule module, Provider<AppDatabase> databaseProvider) {
    return new AppModule_ProvidesGridDaoFactory(module, databaseProvider);
  }

  public static GridDao proxyProvidesGridDao(AppModule instance, AppDatabase database) {
    // A null DAO from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesGridDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
