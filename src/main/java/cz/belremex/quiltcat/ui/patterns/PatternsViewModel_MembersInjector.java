/*
 * Sets the dataRepository and resources fields of a PatternsViewModel from two Dagger providers.
 * create wraps the providers in a new injector, and injectMembers asks each provider for a value,
 * repository first, and hands it to the matching static setter. The static setters write the
 * public fields directly, so they can also be called on their own.
 */
package cz.belremex.quiltcat.ui.patterns;

import android.content.res.Resources;

import cz.belremex.quiltcat.repository.DataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PatternsViewModel_MembersInjector implements MembersInjector<PatternsViewModel> {
  public final Provider<DataRepository> dataRepositoryProvider;

  public final Provider<Resources> resourcesProvider;

  public PatternsViewModel_MembersInjector(Provider<DataRepository> dataRepositoryProvider,
      Provider<Resources> resourcesProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<PatternsViewModel> create(
      Provider<DataRepository> dataRepositoryProvider, Provider<Resources> resourcesProvider) {
    return new PatternsViewModel_MembersInjector(dataRepositoryProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(PatternsViewModel instance) {
    // Each injection calls get again, so whether instances share one repository or get fresh ones
    // depends on how the provider's binding is scoped.
    injectDataRepository(instance, dataRepositoryProvider.get());
    injectResources(instance, resourcesProvider.get());
  }

  public static void injectDataRepository(PatternsViewModel instance,
      DataRepository dataRepository) {
    instance.dataRepository = dataRepository;
  }

  public static void injectResources(PatternsViewModel instance,
      Resources resources) {
    instance.resources = resources;
  }
}
