/*
 * Makes PatternColorVariationDao available for injection by forwarding an AppDatabase, fetched
 * from its provider at request time, to DaoModule.providesPatternColorVariationDao.
 */
package cz.belremex.quiltcat.app.di;

import cz.belremex.quiltcat.data.database.AppDatabase;
import cz.belremex.quiltcat.data.database.dao.PatternColorVariationDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope metadata is empty, so this binding is unscoped and keeps no instance.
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
public final class DaoModule_ProvidesPatternColorVariationDaoFactory implements Factory<PatternColorVariationDao> {
  public final DaoModule module;

  public final Provider<AppDatabase> databaseProvider;

  // Only stores its arguments; neither the provider nor the module is called until get().
  public DaoModule_ProvidesPatternColorVariationDaoFactory(DaoModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PatternColorVariationDao get() {
    return providesPatternColorVariationDao(module, databaseProvider.get());
  }

  // Static counterpart of the constructor with identical arguments.
  public static DaoModule_ProvidesPatternColorVariationDaoFactory create(DaoModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DaoModule_ProvidesPatternColorVariationDaoFactory(module, databaseProvider);
  }

  // Wraps the module call in checkNotNullFromProvides, which throws NullPointerException when the
  // DAO comes back null.
  public static PatternColorVariationDao providesPatternColorVariationDao(DaoModule instance,
      AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.providesPatternColorVariationDao(database));
  }
}
