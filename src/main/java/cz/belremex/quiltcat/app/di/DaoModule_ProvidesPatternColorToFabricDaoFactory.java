/*
 * Supplies PatternColorToFabricDao instances: get() resolves the AppDatabase through its provider
 * and passes it, with the held DaoModule, to providesPatternColorToFabricDao, whose result is
 * checked for null.
 */
package cz.belremex.quiltcat.app.di;

import cz.belremex.quiltcat.data.database.AppDatabase;
import cz.belremex.quiltcat.data.database.dao.PatternColorToFabricDao;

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
public final class DaoModule_ProvidesPatternColorToFabricDaoFactory implements Factory<PatternColorToFabricDao> {
  public final DaoModule module;

  // A provider, not the database itself, so the AppDatabase is looked up only when a DAO is
  // requested.
  public final Provider<AppDatabase> databaseProvider;

  public DaoModule_ProvidesPatternColorToFabricDaoFactory(DaoModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  // Runs the module method anew on every call; no DAO is retained by this factory.
  @Override
  public PatternColorToFabricDao get() {
    return providesPatternColorToFabricDao(module, databaseProvider.get());
  }

  public static DaoModule_ProvidesPatternColorToFabricDaoFactory create(DaoModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DaoModule_ProvidesPatternColorToFabricDaoFactory(module, databaseProvider);
  }

  // Shared by get() and by callers that already have a module and a database; a null from the
  // module raises NullPointerException.
  public static PatternColorToFabricDao providesPatternColorToFabricDao(DaoModule instance,
      AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.providesPatternColorToFabricDao(database));
  }
}
