/*
 * Wraps AppModule.providesMyPreference so Dagger can request a MyPreference. get, provideInstance
 * and the proxy method form one chain ending in the module call.
 */
package cz.belremex.quiltcat.di;

import cz.belremex.quiltcat.app.MyPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesMyPreferenceFactory implements Factory<MyPreference> {
  public final AppModule module;

  public AppModule_ProvidesMyPreferenceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public MyPreference get() {
    return provideInstance(module);
  }

  public static MyPreference provideInstance(AppModule module) {
    return proxyProvidesMyPreference(module);
  }

  public static AppModule_ProvidesMyPreferenceFactory create(AppModule module) {
    return new AppModule_ProvidesMyPreferenceFactory(module);
  }

  /**
   * Each call returns a new result from the module, because nothing is cached at this level. A
   * null return throws NullPointerException with this message.
   */
  public static MyPreference proxyProvidesMyPreference(AppModule instance) {
    return Preconditions.checkNotNull(instance.providesMyPreference(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
