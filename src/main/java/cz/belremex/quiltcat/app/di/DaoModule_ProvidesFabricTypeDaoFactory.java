/*
 * Builds FabricTypeDao objects on request: get() asks the database provider for an AppDatabase,
 * passes it with the stored DaoModule to providesFabricTypeDao, and returns the non-null result.
 */
package cz.belremex.quiltcat.app.di;

import cz.belremex.quiltcat.data.database.AppDatabase;
import cz.belremex.quiltcat.data.database.dao.FabricTypeDao;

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
public final class DaoModule_ProvidesFabricTypeDaoFactory implements Factory<FabricTypeDao> {
  public final DaoModule module;

  public final Provider<AppDatabase> databaseProvider;

  public DaoModule_ProvidesFabricTypeDaoFactory(DaoModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  // Each call goes back to the module method; this class keeps no DAO between calls.
  @Override
  public FabricTypeDao get() {
    return providesFabricTypeDao(module, databaseProvider.get());
  }

  // Equivalent to the constructor; it only stores the two arguments.
  public static DaoModule_ProvidesFabricTypeDaoFactory create(DaoModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DaoModule_ProvidesFabricTypeDaoFactory(module, databaseProvider);
  }

  // If the module method returns null, Preconditions throws NullPointerException instead of
  // passing null into the graph.
  public static FabricTypeDao providesFabricTypeDao(DaoModule instance, AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.providesFabricTypeDao(database));
  }
}
