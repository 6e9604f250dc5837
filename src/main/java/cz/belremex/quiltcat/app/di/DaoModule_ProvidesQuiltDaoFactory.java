/*
 * Supplies QuiltDao to the dependency graph: get() fetches an AppDatabase from its provider and
 * passes it with the stored DaoModule to providesQuiltDao.
 */
package cz.belremex.quiltcat.app.di;

import cz.belremex.quiltcat.data.database.AppDatabase;
import cz.belremex.quiltcat.data.database.dao.QuiltDao;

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
public final class DaoModule_ProvidesQuiltDaoFactory implements Factory<QuiltDao> {
  public final DaoModule module;

  // Held as a provider so the database is obtained at request time, not at construction time.
  public final Provider<AppDatabase> databaseProvider;

  public DaoModule_ProvidesQuiltDaoFactory(DaoModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  // Each call produces the DAO through the module afresh; nothing is kept between calls.
  @Override
  public QuiltDao get() {
    return providesQuiltDao(module, databaseProvider.get());
  }

  public static DaoModule_ProvidesQuiltDaoFactory create(DaoModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DaoModule_ProvidesQuiltDaoFactory(module, databaseProvider);
  }

  // Throws NullPointerException if the module yields null.
  public static QuiltDao providesQuiltDao(DaoModule instance, AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.providesQuiltDao(database));
  }
}
