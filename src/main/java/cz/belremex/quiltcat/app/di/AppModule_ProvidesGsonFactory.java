/*
 * Supplies the Gson binding with no dependencies: get() simply delegates to
 * AppModule.providesGson, and a null return fails the not-null check with an exception.
 */
package cz.belremex.quiltcat.app.di;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Marked Singleton in metadata, but this factory keeps no instance, so each get() asks the module
 * for a Gson again.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AppModule_ProvidesGsonFactory implements Factory<Gson> {
  public final AppModule module;

  public AppModule_ProvidesGsonFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return providesGson(module);
  }

  public static AppModule_ProvidesGsonFactory create(AppModule module) {
    return new AppModule_ProvidesGsonFactory(module);
  }

  public static Gson providesGson(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesGson());
  }
}
