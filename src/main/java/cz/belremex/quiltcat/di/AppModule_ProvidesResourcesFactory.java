/*
 * Supplies Android Resources by calling AppModule.providesResources. get, provideInstance and the
 * proxy method pass the call straight through. create builds the factory.
 */
package cz.belremex.quiltcat.di;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesResourcesFactory implements Factory<Resources> {
  public final AppModule module;

  public AppModule_ProvidesResourcesFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Resources get() {
    return provideInstance(module);
  }

  public static Resources provideInstance(AppModule module) {
    return proxyProvidesResources(module);
  }

  public static AppModule_ProvidesResourcesFactory create(AppModule module) {
    return new AppModule_ProvidesResourcesFactory(module);
  }

  public static Resources proxyProvidesResources(AppModule instance) {
    // A null result from the module method becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providesResources(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
