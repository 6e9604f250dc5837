/*
 * Supplies the Resources binding: get() resolves a Context through contextProvider, passes it to
 * AppModule.providesResources and throws if the module returns null. The static providesResources
 * does the same work for a caller that holds a Context.
 */
package cz.belremex.quiltcat.app.di;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Empty scope and qualifier metadata leave the binding unscoped and unqualified, so each get()
 * resolves the Context afresh and calls the module again.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AppModule_ProvidesResourcesFactory implements Factory<Resources> {
  public final AppModule module;

  public final Provider<Context> contextProvider;

  public AppModule_ProvidesResourcesFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Resources get() {
    return providesResources(module, contextProvider.get());
  }

  public static AppModule_ProvidesResourcesFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvidesResourcesFactory(module, contextProvider);
  }

  public static Resources providesResources(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesResources(context));
  }
}
