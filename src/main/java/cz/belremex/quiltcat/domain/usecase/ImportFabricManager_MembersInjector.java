/*
 * Fills the single @Inject repository field of an ImportFabricManager from a provider.
 * injectMembers gets a value from the provider and assigns it on each call.
 * ImportFabricManager_Factory calls the static method directly after constructing a manager.
 */
package cz.belremex.quiltcat.domain.usecase;

import cz.belremex.quiltcat.domain.repositories.fabric_extended.FabricExtendedRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ImportFabricManager_MembersInjector implements MembersInjector<ImportFabricManager> {
  public final Provider<FabricExtendedRepository> fabricExtendedRepositoryProvider;

  public ImportFabricManager_MembersInjector(
      Provider<FabricExtendedRepository> fabricExtendedRepositoryProvider) {
    this.fabricExtendedRepositoryProvider = fabricExtendedRepositoryProvider;
  }

  public static MembersInjector<ImportFabricManager> create(
      Provider<FabricExtendedRepository> fabricExtendedRepositoryProvider) {
    return new ImportFabricManager_MembersInjector(fabricExtendedRepositoryProvider);
  }

  @Override
  public void injectMembers(ImportFabricManager instance) {
    injectFabricExtendedRepository(instance, fabricExtendedRepositoryProvider.get());
  }

  // The annotation names the exact target field; it must match the field name in
  // ImportFabricManager.
  @InjectedFieldSignature("cz.belremex.quiltcat.domain.usecase.ImportFabricManager.fabricExtendedRepository")
  public static void injectFabricExtendedRepository(ImportFabricManager instance,
      FabricExtendedRepository fabricExtendedRepository) {
    instance.fabricExtendedRepository = fabricExtendedRepository;
  }
}
