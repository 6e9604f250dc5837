/*
 * Supplies the AppDatabase binding: get() takes a Context from its provider and passes it with the
 * held DatabaseModule to providesAppDatabase, which rejects a null database.
 */
package cz.belremex.quiltcat.app.di;

import android.content.Context;

import cz.belremex.quiltcat.data.database.AppDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope metadata records the Singleton scope, matching the annotation on
 * DatabaseModule.providesAppDatabase; the factory itself does not cache.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseModule_ProvidesAppDatabaseFactory implements Factory<AppDatabase> {
  public final DatabaseModule module;

  public final Provider<Context> contextProvider;

  public DatabaseModule_ProvidesAppDatabaseFactory(DatabaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  // Every call asks for a Context and invokes the module again.
  @Override
  public AppDatabase get() {
    return providesAppDatabase(module, contextProvider.get());
  }

  public static DatabaseModule_ProvidesAppDatabaseFactory create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new DatabaseModule_ProvidesAppDatabaseFactory(module, contextProvider);
  }

  // A null from the module raises NullPointerException.
  public static AppDatabase providesAppDatabase(DatabaseModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesAppDatabase(context));
  }
}
