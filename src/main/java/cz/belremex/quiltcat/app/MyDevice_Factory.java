/*
 * Creates MyDevice from a Context provider: get() asks the provider each time and calls the
 * constructor, while keeping a single instance is left to the component, as the ScopeMetadata
 * annotation records the Singleton scope.
 */
package cz.belremex.quiltcat.app;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MyDevice_Factory implements Factory<MyDevice> {
  public final Provider<Context> contextProvider;

  public MyDevice_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MyDevice get() {
    return newInstance(contextProvider.get());
  }

  public static MyDevice_Factory create(Provider<Context> contextProvider) {
    return new MyDevice_Factory(contextProvider);
  }

  public static MyDevice newInstance(Context context) {
    return new MyDevice(context);
  }
}
