/*
 * Dagger-generated members injector that fills SelectFabricBottomSheetViewModel's @Inject field
 * fabricExtendedRepository. On each call, injectMembers asks the provider for a repository and
 * passes it to the static injectFabricExtendedRepository. That method writes the field directly,
 * without reflection, so the field must stay at least package-visible for the assignment to
 * compile.
 */
package cz.belremex.quiltcat.ui.common.select_fabric;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SelectFabricBottomSheetViewModel_MembersInjector implements MembersInjector<SelectFabricBottomSheetViewModel> {
  public final Provider<FabricExtendedRepository> fabricExtendedRepositoryProvider;

  public SelectFabricBottomSheetViewModel_MembersInjector(
      Provider<FabricExtendedRepository> fabricExtendedRepositoryProvider) {
    this.fabricExtendedRepositoryProvider = fabricExtendedRepositoryProvider;
  }

  public static MembersInjector<SelectFabricBottomSheetViewModel> create(
      Provider<FabricExtendedRepository> fabricExtendedRepositoryProvider) {
    return new SelectFabricBottomSheetViewModel_MembersInjector(fabricExtendedRepositoryProvider);
  }

  @Override
  public void injectMembers(SelectFabricBottomSheetViewModel instance) {
    // Whether get returns a fresh or a shared repository depends on how the binding is scoped, not
    // on this class.
    injectFabricExtendedRepository(instance, fabricExtendedRepositoryProvider.get());
  }

  @InjectedFieldSignature("cz.belremex.quiltcat.ui.common.select_fabric.SelectFabricBottomSheetViewModel.fabricExtendedRepository")
  public static void injectFabricExtendedRepository(
      SelectFabricBottomSheetViewModel instance,
      FabricExtendedRepository fabricExtendedRepository) {
    // Overwrites any value already in the field, so injecting the same instance twice replaces the
    // repository.
    instance.fabricExtendedRepository = fabricExtendedRepository;
  }
}
