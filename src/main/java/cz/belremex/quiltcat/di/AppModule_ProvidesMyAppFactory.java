/*
 * Makes AppModule.providesMyApp available as a Dagger Factory of MyApp. get delegates to
 * provideInstance, which delegates to the proxy.
 */
package cz.belremex.quiltcat.di;

import cz.belremex.quiltcat.app.MyApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesMyAppFactory implements Factory<MyApp> {
  public final AppModule module;

  public AppModule_ProvidesMyAppFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public MyApp get() {
    return provideInstance(module);
  }

  public static MyApp provideInstance(AppModule module) {
    return proxyProvidesMyApp(module);
  }

  public static AppModule_ProvidesMyAppFactory create(AppModule module) {
    return new AppModule_ProvidesMyAppFactory(module);
  }

  /**
   * The module's unchecked cast runs on every call, so a mismatched Application type fails here
   * with ClassCastException.
   */
  public static MyApp proxyProvidesMyApp(AppModule instance) {
    return Preconditions.checkNotNull(instance.providesMyApp(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
