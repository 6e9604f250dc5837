/*
 * Offers AppModule.providesGson to Dagger as a Factory of Gson. get goes through provideInstance
 * to the proxy, which calls the module.
 */
package cz.belremex.quiltcat.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesGsonFactory implements Factory<Gson> {
  public final AppModule module;

  public AppModule_ProvidesGsonFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideInstance(module);
  }

  public static Gson provideInstance(AppModule module) {
    return proxyProvidesGson(module);
  }

  public static AppModule_ProvidesGsonFactory create(AppModule module) {
    return new AppModule_ProvidesGsonFactory(module);
  }

  /**
   * Calls the module on every request, so repeated calls here would build separate Gson objects. A
   * null result throws NullPointerException.
   */
  public static Gson proxyProvidesGson(AppModule instance) {
    return Preconditions.checkNotNull(instance.providesGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
