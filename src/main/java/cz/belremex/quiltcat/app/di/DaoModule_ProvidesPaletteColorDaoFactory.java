/*
 * Provides PaletteColorDao for injection by calling DaoModule.providesPaletteColorDao with the
 * AppDatabase taken from databaseProvider each time get() runs, and refuses a null result.
 */
package cz.belremex.quiltcat.app.di;

import cz.belremex.quiltcat.data.database.AppDatabase;
import cz.belremex.quiltcat.data.database.dao.PaletteColorDao;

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
public final class DaoModule_ProvidesPaletteColorDaoFactory implements Factory<PaletteColorDao> {
  // The module instance whose provides method produces the DAO; it must be non-null, as both get()
  // and the static helper call a method on it.
  public final DaoModule module;

  public final Provider<AppDatabase> databaseProvider;

  public DaoModule_ProvidesPaletteColorDaoFactory(DaoModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PaletteColorDao get() {
    return providesPaletteColorDao(module, databaseProvider.get());
  }

  public static DaoModule_ProvidesPaletteColorDaoFactory create(DaoModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DaoModule_ProvidesPaletteColorDaoFactory(module, databaseProvider);
  }

  // Usable without a factory instance; throws NullPointerException if the module returns null.
  public static PaletteColorDao providesPaletteColorDao(DaoModule instance, AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.providesPaletteColorDao(database));
  }
}
