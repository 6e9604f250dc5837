/*
 * Supplies ColorMappingPatternDao: get() resolves the AppDatabase through databaseProvider and
 * passes it to DaoModule.providesColorMappingPatternDao, which returns
 * database.colorMappingPatternDao(). The result passes a not-null check that throws on null.
 * create wraps the module and provider, and the static providesColorMappingPatternDao makes the
 * module call for a caller that already holds the database.
 */
package cz.belremex.quiltcat.app.di;

import cz.belremex.quiltcat.data.database.AppDatabase;
import cz.belremex.quiltcat.data.database.dao.ColorMappingPatternDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Scope metadata is empty, matching the unscoped module method, so no DAO is cached and every
 * get() repeats the lookup.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaoModule_ProvidesColorMappingPatternDaoFactory implements Factory<ColorMappingPatternDao> {
  public final DaoModule module;

  public final Provider<AppDatabase> databaseProvider;

  public DaoModule_ProvidesColorMappingPatternDaoFactory(DaoModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ColorMappingPatternDao get() {
    return providesColorMappingPatternDao(module, databaseProvider.get());
  }

  public static DaoModule_ProvidesColorMappingPatternDaoFactory create(DaoModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DaoModule_ProvidesColorMappingPatternDaoFactory(module, databaseProvider);
  }

  public static ColorMappingPatternDao providesColorMappingPatternDao(DaoModule instance,
      AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.providesColorMappingPatternDao(database));
  }
}
