/*
 * Maps the Application onto the MyApp binding: get() resolves the Application from
 * applicationProvider, passes it to AppModule.providesMyApp and checks that the result is non-null
 * before returning it. The static providesMyApp performs the same module call for a caller that
 * already holds the Application.
 */
package cz.belremex.quiltcat.app.di;

import android.app.Application;

import cz.belremex.quiltcat.app.MyApp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Scope metadata says Singleton, yet the factory caches nothing, so repeated get() calls reach the
 * module each time.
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
public final class AppModule_ProvidesMyAppFactory implements Factory<MyApp> {
  public final AppModule module;

  public final Provider<Application> applicationProvider;

  public AppModule_ProvidesMyAppFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MyApp get() {
    return providesMyApp(module, applicationProvider.get());
  }

  public static AppModule_ProvidesMyAppFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvidesMyAppFactory(module, applicationProvider);
  }

  public static MyApp providesMyApp(AppModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.providesMyApp(application));
  }
}
