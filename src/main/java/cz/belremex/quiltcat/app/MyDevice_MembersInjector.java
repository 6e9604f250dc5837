/*
 * Dagger members injector for MyDevice: it keeps one provider per injected member and, in
 * injectMembers, takes a value from each and passes it to a static setter that writes the matching
 * field. The static inject methods can also be called on their own with values already at hand.
 * injectContext only checks the instance for null, so the context is fetched from its provider but
 * not kept.
 */
package cz.belremex.quiltcat.app;

import android.content.Context;
import android.content.res.Resources;

import cz.belremex.quiltcat.app.MyApp;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyDevice_MembersInjector implements MembersInjector<MyDevice> {
  public final Provider<Context> contextProvider;

  public final Provider<MyApp> applicationProvider;

  public final Provider<Resources> resourcesProvider;

  public MyDevice_MembersInjector(Provider<Context> contextProvider,
      Provider<MyApp> applicationProvider, Provider<Resources> resourcesProvider) {
    this.contextProvider = contextProvider;
    this.applicationProvider = applicationProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<MyDevice> create(Provider<Context> contextProvider,
      Provider<MyApp> applicationProvider, Provider<Resources> resourcesProvider) {
    return new MyDevice_MembersInjector(contextProvider, applicationProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(MyDevice instance) {
    // Providers are read in the order context, application, resources, and every injectMembers
    // call asks each of them again.
    injectContext(instance, contextProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectResources(instance, resourcesProvider.get());
  }

  // The context is not stored; only the instance is checked for null.
  public static void injectContext(MyDevice instance, Context context) {
    Objects.requireNonNull(instance);
  }

  public static void injectApplication(MyDevice instance, MyApp application) {
    // Direct field write, so MyDevice must keep this field visible to this class in its package.
    instance.application = application;
  }

  public static void injectResources(MyDevice instance, Resources resources) {
    instance.resources = resources;
  }
}
