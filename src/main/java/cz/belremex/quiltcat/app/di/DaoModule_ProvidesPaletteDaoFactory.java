/*
 * Creates PaletteDao objects for the dependency graph, pairing a stored DaoModule with an
 * AppDatabase provider and routing each get() through the static providesPaletteDao.
 */
package cz.belremex.quiltcat.app.di;

import cz.belremex.quiltcat.data.database.AppDatabase;
import cz.belremex.quiltcat.data.database.dao.PaletteDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope is recorded, so nothing is cached here; repeated requests reach the module method
 * again.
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
public final class DaoModule_ProvidesPaletteDaoFactory implements Factory<PaletteDao> {
  public final DaoModule module;

  public final Provider<AppDatabase> databaseProvider;

  public DaoModule_ProvidesPaletteDaoFactory(DaoModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  // The database is fetched at call time rather than captured when the factory is built.
  @Override
  public PaletteDao get() {
    return providesPaletteDao(module, databaseProvider.get());
  }

  public static DaoModule_ProvidesPaletteDaoFactory create(DaoModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DaoModule_ProvidesPaletteDaoFactory(module, databaseProvider);
  }

  // Null results fail with NullPointerException.
  public static PaletteDao providesPaletteDao(DaoModule instance, AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.providesPaletteDao(database));
  }
}
