/*
 * Supplies FabricExtendedDao to the dependency graph by delegating to
 * DaoModule.providesFabricExtendedDao, with the database taken from its provider.
 */
package cz.belremex.quiltcat.app.di;

import cz.belremex.quiltcat.data.database.AppDatabase;
import cz.belremex.quiltcat.data.database.dao.FabricExtendedDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaoModule_ProvidesFabricExtendedDaoFactory implements Factory<FabricExtendedDao> {
  public final DaoModule module;

  // Kept as a provider rather than an AppDatabase, so the database is resolved only when get()
  // runs, not when the factory is built.
  public final Provider<AppDatabase> databaseProvider;

  public DaoModule_ProvidesFabricExtendedDaoFactory(DaoModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public FabricExtendedDao get() {
    return providesFabricExtendedDao(module, databaseProvider.get());
  }

  public static DaoModule_ProvidesFabricExtendedDaoFactory create(DaoModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DaoModule_ProvidesFabricExtendedDaoFactory(module, databaseProvider);
  }

  // Static, so callers holding a module and a database can obtain the DAO without a factory
  // object; a null from the module method makes checkNotNullFromProvides throw
  // NullPointerException.
  public static FabricExtendedDao providesFabricExtendedDao(DaoModule instance,
      AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.providesFabricExtendedDao(database));
  }
}
