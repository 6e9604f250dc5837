/*
 * Supplies a PatternDao by taking an AppDatabase from databaseProvider and passing it to
 * AppModule.providesPatternDao. get delegates to provideInstance, which resolves the database and
 * calls the proxy method. create builds the factory from the module and provider.
 */
package cz.belremex.quiltcat.di;

import cz.belremex.quiltcat.repository.database.AppDatabase;
import cz.belremex.quiltcat.repository.database.dao.PatternDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesPatternDaoFactory implements Factory<PatternDao> {
  public final AppModule module;

  public final Provider<AppDatabase> databaseProvider;

  public AppModule_ProvidesPatternDaoFactory(AppModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PatternDao get() {
    return provideInstance(module, databaseProvider);
  }

  public static PatternDao provideInstance(AppModule module,
      Provider<AppDatabase> databaseProvider) {
    // Each get asks databaseProvider again, and this factory keeps no PatternDao of its own.
    return proxyProvidesPatternDao(module, databaseProvider.get());
  }

  public static AppModule_ProvidesPatternDaoFactory create(AppModule module,
      Provider<AppDatabase> databaseProvider) {
    return new AppModule_ProvidesPatternDaoFactory(module, databaseProvider);
  }

  public static PatternDao proxyProvidesPatternDao(AppModule instance, AppDatabase database) {
    // A null result from the module method ends in a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providesPatternDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
