/*
 * Dagger factory that builds an AssetUtility from a Context provider. create wraps the provider,
 * and get asks it for a Context and passes that to newInstance, which calls the constructor. The
 * Singleton scope appears here only as metadata, and get itself creates a new AssetUtility on
 * every call.
 */
package cz.belremex.quiltcat.data.asset.repository;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AssetUtility_Factory implements Factory<AssetUtility> {
  public final Provider<Context> contextProvider;

  public AssetUtility_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AssetUtility get() {
    return newInstance(contextProvider.get());
  }

  public static AssetUtility_Factory create(Provider<Context> contextProvider) {
    return new AssetUtility_Factory(contextProvider);
  }

  public static AssetUtility newInstance(Context context) {
    return new AssetUtility(context);
  }
}
