/*
 * Supplies a MySharedPreferences for Dagger by passing the Application from applicationProvider to
 * AppModule.providesMySharedPreferences. get goes through provideInstance, which asks the provider
 * for the Application on every call and hands it to the proxy method. Nothing is cached here, so
 * each get reaches the module method again. create is the static way to build the factory.
 */
package cz.belremex.quiltcat.di;

import android.app.Application;

import cz.belremex.quiltcat.app.MySharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesMySharedPreferencesFactory implements Factory<MySharedPreferences> {
  public final AppModule module;

  public final Provider<Application> applicationProvider;

  public AppModule_ProvidesMySharedPreferencesFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MySharedPreferences get() {
    return provideInstance(module, applicationProvider);
  }

  public static MySharedPreferences provideInstance(AppModule module,
      Provider<Application> applicationProvider) {
    return proxyProvidesMySharedPreferences(module, applicationProvider.get());
  }

  public static AppModule_ProvidesMySharedPreferencesFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvidesMySharedPreferencesFactory(module, applicationProvider);
  }

  public static MySharedPreferences proxyProvidesMySharedPreferences(AppModule instance,
      Application application) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, so no caller of this factory ever receives null.
    return Preconditions.checkNotNull(instance.providesMySharedPreferences(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
