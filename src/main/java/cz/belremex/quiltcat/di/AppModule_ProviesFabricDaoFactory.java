/*
 * Supplies a FabricDao by taking an AppDatabase from databaseProvider and passing it to
 * AppModule.proviesFabricDao. get delegates to provideInstance, which resolves the database and
 * calls the proxy method. create builds the factory from the module and provider.
 */
package cz.belremex.quiltcat.di;

import cz.belremex.quiltcat.repository.database.AppDatabase;
import cz.belremex.quiltcat.repository.database.dao.FabricDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProviesFabricDaoFactory implements Factory<FabricDao> {
  public final AppModule module;

  public final Provider<AppDatabase> databaseProvider;

  public AppModule_ProviesFabricDaoFactory(AppModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public FabricDao get() {
    return provideInstance(module, databaseProvider);
  }

  public static FabricDao provideInstance(AppModule module,
      Provider<AppDatabase> databaseProvider) {
    // The database is fetched on each get, and the factory holds no FabricDao between calls.
    return proxyProviesFabricDao(module, databaseProvider.get());
  }

  public static AppModule_ProviesFabricDaoFactory create(AppModule module,
      Provider<AppDatabase> databaseProvider) {
    return new AppModule_ProviesFabricDaoFactory(module, databaseProvider);
  }

  public static FabricDao proxyProviesFabricDao(AppModule instance, AppDatabase database) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.proviesFabricDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
