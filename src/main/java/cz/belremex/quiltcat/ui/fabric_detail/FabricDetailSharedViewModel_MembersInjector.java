/*
 * Sets the two injected fields of FabricDetailSharedViewModel from providers. injectMembers reads
 * the repository provider first, then the unit provider, and assigns each field directly, which
 * works because both fields are public. The static inject methods need no injector instance, and
 * the factory calls them right after construction.
 */
package cz.belremex.quiltcat.ui.fabric_detail;

import cz.belremex.quiltcat.domain.models.Unit;
import cz.belremex.quiltcat.domain.repositories.fabric_extended.FabricExtendedRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FabricDetailSharedViewModel_MembersInjector implements MembersInjector<FabricDetailSharedViewModel> {
  public final Provider<FabricExtendedRepository> fabricExtendedRepositoryProvider;

  public final Provider<Unit> unitProvider;

  public FabricDetailSharedViewModel_MembersInjector(
      Provider<FabricExtendedRepository> fabricExtendedRepositoryProvider,
      Provider<Unit> unitProvider) {
    this.fabricExtendedRepositoryProvider = fabricExtendedRepositoryProvider;
    this.unitProvider = unitProvider;
  }

  public static MembersInjector<FabricDetailSharedViewModel> create(
      Provider<FabricExtendedRepository> fabricExtendedRepositoryProvider,
      Provider<Unit> unitProvider) {
    return new FabricDetailSharedViewModel_MembersInjector(fabricExtendedRepositoryProvider, unitProvider);
  }

  @Override
  public void injectMembers(FabricDetailSharedViewModel instance) {
    // Each call takes a new value from its provider, so whether instances are shared depends on
    // how the providers are bound.
    injectFabricExtendedRepository(instance, fabricExtendedRepositoryProvider.get());
    injectUnit(instance, unitProvider.get());
  }

  /**
   * The annotation names the exact field that this method writes.
   */
  @InjectedFieldSignature("cz.belremex.quiltcat.ui.fabric_detail.FabricDetailSharedViewModel.fabricExtendedRepository")
  public static void injectFabricExtendedRepository(FabricDetailSharedViewModel instance,
      FabricExtendedRepository fabricExtendedRepository) {
    instance.fabricExtendedRepository = fabricExtendedRepository;
  }

  @InjectedFieldSignature("cz.belremex.quiltcat.ui.fabric_detail.FabricDetailSharedViewModel.unit")
  public static void injectUnit(FabricDetailSharedViewModel instance, Unit unit) {
    instance.unit = unit;
  }
}
