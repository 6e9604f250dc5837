/*
 * Supplies BrandDao by resolving the AppDatabase from databaseProvider and calling
 * DaoModule.providesBrandDao, which returns database.brandDao(); a null DAO makes the not-null
 * check throw. The static create and providesBrandDao methods give the graph a provider instance
 * or a direct call with a database already in hand.
 */
package cz.belremex.quiltcat.app.di;

import cz.belremex.quiltcat.data.database.AppDatabase;
import cz.belremex.quiltcat.data.database.dao.BrandDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Empty scope metadata matches the unscoped module method, so each get() resolves the database and
 * asks it for the DAO again.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaoModule_ProvidesBrandDaoFactory implements Factory<BrandDao> {
  public final DaoModule module;

  public final Provider<AppDatabase> databaseProvider;

  public DaoModule_ProvidesBrandDaoFactory(DaoModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public BrandDao get() {
    return providesBrandDao(module, databaseProvider.get());
  }

  public static DaoModule_ProvidesBrandDaoFactory create(DaoModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DaoModule_ProvidesBrandDaoFactory(module, databaseProvider);
  }

  public static BrandDao providesBrandDao(DaoModule instance, AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.providesBrandDao(database));
  }
}
