/*
 * Supplies the QxFirebaseAnalytics binding from a Context: get() takes the Context from
 * contextProvider, passes it to AppModule.providesQxFirebaseAnalytics and returns the result only
 * when it is non-null, throwing otherwise. The static create builds the factory from the module
 * and provider, and the static provides method serves callers that already hold a Context.
 */
package cz.belremex.quiltcat.app.di;

import android.content.Context;

import cz.belremex.quiltcat.data.firebase.QxFirebaseAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope is metadata only; no QxFirebaseAnalytics is cached in this class.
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
public final class AppModule_ProvidesQxFirebaseAnalyticsFactory implements Factory<QxFirebaseAnalytics> {
  public final AppModule module;

  public final Provider<Context> contextProvider;

  public AppModule_ProvidesQxFirebaseAnalyticsFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public QxFirebaseAnalytics get() {
    return providesQxFirebaseAnalytics(module, contextProvider.get());
  }

  public static AppModule_ProvidesQxFirebaseAnalyticsFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvidesQxFirebaseAnalyticsFactory(module, contextProvider);
  }

  public static QxFirebaseAnalytics providesQxFirebaseAnalytics(AppModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesQxFirebaseAnalytics(context));
  }
}
