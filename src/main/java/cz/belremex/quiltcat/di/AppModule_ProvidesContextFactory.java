/*
 * Supplies a Context to Dagger by resolving the Application through its own Provider and handing
 * it to AppModule.providesContext. get goes through provideInstance, and the proxy guards against
 * a null result.
 */
package cz.belremex.quiltcat.di;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesContextFactory implements Factory<Context> {
  public final AppModule module;

  public final Provider<Application> applicationProvider;

  public AppModule_ProvidesContextFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideInstance(module, applicationProvider);
  }

  public static Context provideInstance(AppModule module, Provider<Application> applicationProvider) {
    // Resolves the Application afresh on every call. The module then turns it into its base
    // context, so this factory never returns the Application object itself.
    return proxyProvidesContext(module, applicationProvider.get());
  }

  public static AppModule_ProvidesContextFactory create(AppModule module, Provider<Application> applicationProvider) {
    return new AppModule_ProvidesContextFactory(module, applicationProvider);
  }

  /**
   * Throws NullPointerException with the given message if the module returns a null context.
   */
  public static Context proxyProvidesContext(AppModule instance, Application application) {
    return Preconditions.checkNotNull(instance.providesContext(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
