/*
 * Supplies PatternDao to the dependency graph: it holds a DaoModule and an AppDatabase provider,
 * and get() combines them through the static providesPatternDao.
 */
package cz.belremex.quiltcat.app.di;

import cz.belremex.quiltcat.data.database.AppDatabase;
import cz.belremex.quiltcat.data.database.dao.PatternDao;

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
public final class DaoModule_ProvidesPatternDaoFactory implements Factory<PatternDao> {
  public final DaoModule module;

  // Queried on each get(), so the database binding is resolved lazily and under whatever scope it
  // carries.
  public final Provider<AppDatabase> databaseProvider;

  public DaoModule_ProvidesPatternDaoFactory(DaoModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  // No caching here: every call reaches the module method again.
  @Override
  public PatternDao get() {
    return providesPatternDao(module, databaseProvider.get());
  }

  public static DaoModule_ProvidesPatternDaoFactory create(DaoModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DaoModule_ProvidesPatternDaoFactory(module, databaseProvider);
  }

  // Rejects a null DAO with a NullPointerException.
  public static PatternDao providesPatternDao(DaoModule instance, AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.providesPatternDao(database));
  }
}
