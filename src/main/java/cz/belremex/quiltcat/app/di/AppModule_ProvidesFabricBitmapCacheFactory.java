/*
 * Produces the FabricBitmapCache binding from a Context: get() asks contextProvider for the
 * Context, forwards it to AppModule.providesFabricBitmapCache and passes the result through a
 * not-null check that throws if the module returns null. create wraps the module and provider, and
 * the static method serves callers that resolve the Context themselves.
 */
package cz.belremex.quiltcat.app.di;

import android.content.Context;

import cz.belremex.quiltcat.domain.FabricBitmapCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope is only recorded here; the factory holds no cached object and calls the module
 * on every get().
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
public final class AppModule_ProvidesFabricBitmapCacheFactory implements Factory<FabricBitmapCache> {
  public final AppModule module;

  public final Provider<Context> contextProvider;

  public AppModule_ProvidesFabricBitmapCacheFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FabricBitmapCache get() {
    return providesFabricBitmapCache(module, contextProvider.get());
  }

  public static AppModule_ProvidesFabricBitmapCacheFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvidesFabricBitmapCacheFactory(module, contextProvider);
  }

  public static FabricBitmapCache providesFabricBitmapCache(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesFabricBitmapCache(context));
  }
}
