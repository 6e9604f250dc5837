/*
 * Supplies FabricColorDao instances to the dependency graph. It keeps the DaoModule and a provider
 * of AppDatabase, and each get() fetches the database and hands it to the module's
 * providesFabricColorDao, checking the result for null.
 */
package cz.belremex.quiltcat.app.di;

import cz.belremex.quiltcat.data.database.AppDatabase;
import cz.belremex.quiltcat.data.database.dao.FabricColorDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope metadata names no scope, so no instance is kept here between requests.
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
public final class DaoModule_ProvidesFabricColorDaoFactory implements Factory<FabricColorDao> {
  public final DaoModule module;

  public final Provider<AppDatabase> databaseProvider;

  public DaoModule_ProvidesFabricColorDaoFactory(DaoModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  // The database is pulled from its provider on every call, not in the constructor.
  @Override
  public FabricColorDao get() {
    return providesFabricColorDao(module, databaseProvider.get());
  }

  public static DaoModule_ProvidesFabricColorDaoFactory create(DaoModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DaoModule_ProvidesFabricColorDaoFactory(module, databaseProvider);
  }

  public static FabricColorDao providesFabricColorDao(DaoModule instance, AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.providesFabricColorDao(database));
  }
}
