/*
 * Dagger Factory for OnApplicationFirstRun. Each get call takes a Context from the stored provider
 * and builds a new instance, so instances are never cached here.
 */
package cz.belremex.quiltcat.domain.usecase;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnApplicationFirstRun_Factory implements Factory<OnApplicationFirstRun> {
  public final Provider<Context> contextProvider;

  public OnApplicationFirstRun_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OnApplicationFirstRun get() {
    return newInstance(contextProvider.get());
  }

  public static OnApplicationFirstRun_Factory create(Provider<Context> contextProvider) {
    return new OnApplicationFirstRun_Factory(contextProvider);
  }

  // Lets callers that already hold a Context build the object without going through a provider.
  public static OnApplicationFirstRun newInstance(Context context) {
    return new OnApplicationFirstRun(context);
  }
}
