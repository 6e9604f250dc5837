/*
 * Provides PrimaryColorDao instances by handing an AppDatabase, obtained from databaseProvider
 * when get() is called, to DaoModule.providesPrimaryColorDao and returning its checked result.
 */
package cz.belremex.quiltcat.app.di;

import cz.belremex.quiltcat.data.database.AppDatabase;
import cz.belremex.quiltcat.data.database.dao.PrimaryColorDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Carries no scope, so this factory itself holds no PrimaryColorDao between requests.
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
public final class DaoModule_ProvidesPrimaryColorDaoFactory implements Factory<PrimaryColorDao> {
  public final DaoModule module;

  public final Provider<AppDatabase> databaseProvider;

  // Building the factory touches neither argument; the database provider is first used in get().
  public DaoModule_ProvidesPrimaryColorDaoFactory(DaoModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PrimaryColorDao get() {
    return providesPrimaryColorDao(module, databaseProvider.get());
  }

  public static DaoModule_ProvidesPrimaryColorDaoFactory create(DaoModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DaoModule_ProvidesPrimaryColorDaoFactory(module, databaseProvider);
  }

  // A null from the module method ends in NullPointerException rather than a null DAO.
  public static PrimaryColorDao providesPrimaryColorDao(DaoModule instance, AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.providesPrimaryColorDao(database));
  }
}
