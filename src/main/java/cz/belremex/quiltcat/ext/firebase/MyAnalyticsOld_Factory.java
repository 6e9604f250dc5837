/*
 * Supplies MyAnalyticsOld objects through the Factory interface: get takes a Context from the
 * stored provider and passes it to newInstance, which calls the constructor directly, so each get
 * call builds a new object.
 */
package cz.belremex.quiltcat.ext.firebase;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyAnalyticsOld_Factory implements Factory<MyAnalyticsOld> {
  public final Provider<Context> contextProvider;

  public MyAnalyticsOld_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MyAnalyticsOld get() {
    // The provider is queried on every call, so the context is fetched when the object is created,
    // not when the factory is built.
    return newInstance(contextProvider.get());
  }

  public static MyAnalyticsOld_Factory create(Provider<Context> contextProvider) {
    return new MyAnalyticsOld_Factory(contextProvider);
  }

  public static MyAnalyticsOld newInstance(Context context) {
    return new MyAnalyticsOld(context);
  }
}
