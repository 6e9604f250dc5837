/*
 * Builds a MyPreference from a Context: get() pulls the Context from contextProvider, calls
 * AppModule.providesMyPreference and rejects a null result with an exception. The static create
 * and providesMyPreference methods let the graph use this class as a provider or call the module
 * directly.
 */
package cz.belremex.quiltcat.app.di;

import android.content.Context;

import cz.belremex.quiltcat.app.MyPreference;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Empty scope and qualifier metadata mark the binding unscoped and unqualified, so each get()
 * yields whatever the module method returns on that call.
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
public final class AppModule_ProvidesMyPreferenceFactory implements Factory<MyPreference> {
  public final AppModule module;

  public final Provider<Context> contextProvider;

  public AppModule_ProvidesMyPreferenceFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MyPreference get() {
    return providesMyPreference(module, contextProvider.get());
  }

  public static AppModule_ProvidesMyPreferenceFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvidesMyPreferenceFactory(module, contextProvider);
  }

  public static MyPreference providesMyPreference(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesMyPreference(context));
  }
}
