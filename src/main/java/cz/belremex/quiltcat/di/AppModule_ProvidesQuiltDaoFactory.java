/*
 * Supplies a QuiltDao by taking an AppDatabase from databaseProvider and passing it to
 * AppModule.providesQuiltDao. get delegates to provideInstance, which resolves the database and
 * calls the proxy method. create builds the factory from the module and provider.
 */
package cz.belremex.quiltcat.di;

import cz.belremex.quiltcat.repository.database.AppDatabase;
import cz.belremex.quiltcat.repository.database.dao.QuiltDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesQuiltDaoFactory implements Factory<QuiltDao> {
  public final AppModule module;

  public final Provider<AppDatabase> databaseProvider;

  public AppModule_ProvidesQuiltDaoFactory(AppModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public QuiltDao get() {
    return provideInstance(module, databaseProvider);
  }

  public static QuiltDao provideInstance(AppModule module,
      Provider<AppDatabase> databaseProvider) {
    // The database is fetched on each get, and the factory holds no QuiltDao between calls.
    return proxyProvidesQuiltDao(module, databaseProvider.get());
  }

  public static AppModule_ProvidesQuiltDaoFactory create(AppModule module,
      Provider<AppDatabase> databaseProvider) {
    return new AppModule_ProvidesQuiltDaoFactory(module, databaseProvider);
  }

  public static QuiltDao proxyProvidesQuiltDao(AppModule instance, AppDatabase database) {
    // A null result from the module method fails here with a NullPointerException and this
    // message.
    return Preconditions.checkNotNull(instance.providesQuiltDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
