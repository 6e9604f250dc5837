/*
 * Supplies the Context binding by handing a Context from ctxProvider to AppModule.providesContext
 * and rejecting a null result with an exception. get() resolves the dependency on every call,
 * while the static providesContext lets a caller that already holds a Context skip the provider.
 */
package cz.belremex.quiltcat.app.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The metadata records the ApplicationContext qualifier and Singleton scope, but this factory
 * keeps no instance, so each get() calls the module again.
 */
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AppModule_ProvidesContextFactory implements Factory<Context> {
  public final AppModule module;

  public final Provider<Context> ctxProvider;

  public AppModule_ProvidesContextFactory(AppModule module, Provider<Context> ctxProvider) {
    this.module = module;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public Context get() {
    return providesContext(module, ctxProvider.get());
  }

  public static AppModule_ProvidesContextFactory create(AppModule module,
      Provider<Context> ctxProvider) {
    return new AppModule_ProvidesContextFactory(module, ctxProvider);
  }

  public static Context providesContext(AppModule instance, Context ctx) {
    return Preconditions.checkNotNullFromProvides(instance.providesContext(ctx));
  }
}
