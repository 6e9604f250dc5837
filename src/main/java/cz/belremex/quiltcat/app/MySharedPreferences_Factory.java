/*
 * Factory that builds MySharedPreferences from a Context provider: each get() resolves the context
 * and passes it to newInstance, which just calls the constructor. Singleton scope appears here
 * only as metadata, so get() itself returns a new object on every call, and any reuse depends on
 * the component that wraps it.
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
public final class MySharedPreferences_Factory implements Factory<MySharedPreferences> {
  public final Provider<Context> contextProvider;

  public MySharedPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MySharedPreferences get() {
    return newInstance(contextProvider.get());
  }

  public static MySharedPreferences_Factory create(Provider<Context> contextProvider) {
    return new MySharedPreferences_Factory(contextProvider);
  }

  public static MySharedPreferences newInstance(Context context) {
    return new MySharedPreferences(context);
  }
}
