/*
 * Builds ImportFabricManager instances on request from a Context provider and a fabric repository
 * provider. get constructs a new manager with the context and then assigns its repository field
 * through the members injector. The static newInstance method performs only the constructor call.
 */
package cz.belremex.quiltcat.domain.usecase;

import android.content.Context;

import cz.belremex.quiltcat.domain.repositories.fabric_extended.FabricExtendedRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ImportFabricManager_Factory implements Factory<ImportFabricManager> {
  public final Provider<Context> contextProvider;

  public final Provider<FabricExtendedRepository> fabricExtendedRepositoryProvider;

  public ImportFabricManager_Factory(Provider<Context> contextProvider,
      Provider<FabricExtendedRepository> fabricExtendedRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.fabricExtendedRepositoryProvider = fabricExtendedRepositoryProvider;
  }

  @Override
  public ImportFabricManager get() {
    ImportFabricManager instance = newInstance(contextProvider.get());
    ImportFabricManager_MembersInjector.injectFabricExtendedRepository(instance, fabricExtendedRepositoryProvider.get());
    return instance;
  }

  public static ImportFabricManager_Factory create(Provider<Context> contextProvider,
      Provider<FabricExtendedRepository> fabricExtendedRepositoryProvider) {
    return new ImportFabricManager_Factory(contextProvider, fabricExtendedRepositoryProvider);
  }

  // Performs only the constructor call, with no field assignment.
  public static ImportFabricManager newInstance(Context context) {
    return new ImportFabricManager(context);
  }
}
