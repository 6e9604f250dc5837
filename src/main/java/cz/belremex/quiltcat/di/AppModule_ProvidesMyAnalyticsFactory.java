/*
 * Exposes AppModule.providesMyAnalytics as a Dagger Factory. get reaches the module through
 * provideInstance and the proxy method, in that order.
 */
package cz.belremex.quiltcat.di;

import cz.belremex.quiltcat.ext.firebase.MyAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesMyAnalyticsFactory implements Factory<MyAnalytics> {
  public final AppModule module;

  public AppModule_ProvidesMyAnalyticsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public MyAnalytics get() {
    return provideInstance(module);
  }

  public static MyAnalytics provideInstance(AppModule module) {
    return proxyProvidesMyAnalytics(module);
  }

  public static AppModule_ProvidesMyAnalyticsFactory create(AppModule module) {
    return new AppModule_ProvidesMyAnalyticsFactory(module);
  }

  /**
   * The module itself returns the instance from getInstance, and this method adds only the null
   * check. A null result throws NullPointerException with this message.
   */
  public static MyAnalytics proxyProvidesMyAnalytics(AppModule instance) {
    return Preconditions.checkNotNull(instance.providesMyAnalytics(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
