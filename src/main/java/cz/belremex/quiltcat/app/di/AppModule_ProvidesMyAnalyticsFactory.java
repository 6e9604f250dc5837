/*
 * Supplies the MyAnalyticsOld binding: get() fetches the Application from applicationProvider,
 * hands it to AppModule.providesMyAnalytics and returns the result only if it is non-null,
 * throwing otherwise. The static create and providesMyAnalytics methods are the two ways the graph
 * reaches the module: through a held factory or with an Application already in hand.
 */
package cz.belremex.quiltcat.app.di;

import android.app.Application;

import cz.belremex.quiltcat.ext.firebase.MyAnalyticsOld;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope is metadata only; no instance is kept in this class.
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
public final class AppModule_ProvidesMyAnalyticsFactory implements Factory<MyAnalyticsOld> {
  public final AppModule module;

  public final Provider<Application> applicationProvider;

  public AppModule_ProvidesMyAnalyticsFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MyAnalyticsOld get() {
    return providesMyAnalytics(module, applicationProvider.get());
  }

  public static AppModule_ProvidesMyAnalyticsFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvidesMyAnalyticsFactory(module, applicationProvider);
  }

  public static MyAnalyticsOld providesMyAnalytics(AppModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.providesMyAnalytics(application));
  }
}
