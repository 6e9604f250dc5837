/*
 * Supplies GridDao to the dependency graph: get() obtains an AppDatabase from its provider and
 * hands it, together with the held DaoModule, to providesGridDao.
 */
package cz.belremex.quiltcat.app.di;

import cz.belremex.quiltcat.data.database.AppDatabase;
import cz.belremex.quiltcat.data.database.dao.GridDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Empty ScopeMetadata marks this binding as unscoped.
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
public final class DaoModule_ProvidesGridDaoFactory implements Factory<GridDao> {
  public final DaoModule module;

  public final Provider<AppDatabase> databaseProvider;

  public DaoModule_ProvidesGridDaoFactory(DaoModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public GridDao get() {
    // Reading the provider here defers resolving the database until a GridDao is actually
    // requested.
    return providesGridDao(module, databaseProvider.get());
  }

  public static DaoModule_ProvidesGridDaoFactory create(DaoModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DaoModule_ProvidesGridDaoFactory(module, databaseProvider);
  }

  // A null return from the module method is turned into a NullPointerException.
  public static GridDao providesGridDao(DaoModule instance, AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.providesGridDao(database));
  }
}
