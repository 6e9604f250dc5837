/*
 * Supplies FabricDao to the dependency graph through DaoModule.proviesFabricDao, passing it the
 * AppDatabase returned by the stored provider at each get().
 */
package cz.belremex.quiltcat.app.di;

import cz.belremex.quiltcat.data.database.AppDatabase;
import cz.belremex.quiltcat.data.database.dao.FabricDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unscoped: the empty scope metadata means this factory caches no FabricDao.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaoModule_ProviesFabricDaoFactory implements Factory<FabricDao> {
  public final DaoModule module;

  public final Provider<AppDatabase> databaseProvider;

  public DaoModule_ProviesFabricDaoFactory(DaoModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  // The database is resolved here on each call instead of once in the constructor.
  @Override
  public FabricDao get() {
    return proviesFabricDao(module, databaseProvider.get());
  }

  public static DaoModule_ProviesFabricDaoFactory create(DaoModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DaoModule_ProviesFabricDaoFactory(module, databaseProvider);
  }

  // Static helper shared with get(); a null from the module becomes a NullPointerException.
  public static FabricDao proviesFabricDao(DaoModule instance, AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.proviesFabricDao(database));
  }
}
