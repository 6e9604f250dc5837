/*
 * Supplies the view model's key string from KeyModule through one shared factory instance.
 * InstanceHolder creates that instance only when create() first touches it, and provide() rejects
 * a null result from KeyModule.provide.
 */
package cz.belremex.quiltcat.ui.fabric_stash;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FabricStashViewModel2_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FabricStashViewModel2_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the provides method returns null, so consumers never
    // receive a null key.
    return Preconditions.checkNotNullFromProvides(FabricStashViewModel2_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    public static final FabricStashViewModel2_HiltModules_KeyModule_ProvideFactory INSTANCE = new FabricStashViewModel2_HiltModules_KeyModule_ProvideFactory();
  }
}
