/*
 * Turns AppModule.providesApplication into a Dagger Factory. get returns the Application field
 * held by the module after passing through provideInstance and the proxy.
 */
package cz.belremex.quiltcat.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesApplicationFactory implements Factory<Application> {
  public final AppModule module;

  public AppModule_ProvidesApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideInstance(module);
  }

  public static Application provideInstance(AppModule module) {
    return proxyProvidesApplication(module);
  }

  public static AppModule_ProvidesApplicationFactory create(AppModule module) {
    return new AppModule_ProvidesApplicationFactory(module);
  }

  /**
   * Performs no caching of its own. If the module was built with a null Application, this throws
   * NullPointerException on the first request.
   */
  public static Application proxyProvidesApplication(AppModule instance) {
    return Preconditions.checkNotNull(instance.providesApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
