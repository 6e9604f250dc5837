/*
 * Dagger factory that builds MyAnalytics from a Context provider; get() asks the provider for a
 * Context and constructs a new MyAnalytics each time it is called.
 */
package cz.belremex.quiltcat.ext.firebase;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyAnalytics_Factory implements Factory<MyAnalytics> {
  public final Provider<Context> contextProvider;

  public MyAnalytics_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MyAnalytics get() {
    return provideInstance(contextProvider);
  }

  public static MyAnalytics_Factory create(Provider<Context> contextProvider) {
    return new MyAnalytics_Factory(contextProvider);
  }

  /**
   * Builds directly from a Context already in hand, without any provider.
   */
  public static MyAnalytics newMyAnalytics(Context context) {
    return new MyAnalytics(context);
  }

  public static MyAnalytics provideInstance(Provider<Context> contextProvider) {
    return new MyAnalytics(contextProvider.get());
  }
}
