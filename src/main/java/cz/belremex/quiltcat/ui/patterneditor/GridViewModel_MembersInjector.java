/*
 * Assigns GridViewModel.repository from a provider. injectMembers asks the provider for a value
 * once per call and sets the field through injectGridRepository, whose name differs from the field
 * it sets.
 */
package cz.belremex.quiltcat.ui.patterneditor;

import cz.belremex.quiltcat.repository.DataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GridViewModel_MembersInjector implements MembersInjector<GridViewModel> {
  public final Provider<DataRepository> dataRepositoryProvider;

  public GridViewModel_MembersInjector(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  public static MembersInjector<GridViewModel> create(
      Provider<DataRepository> dataRepositoryProvider) {
    return new GridViewModel_MembersInjector(dataRepositoryProvider);
  }

  @Override
  public void injectMembers(GridViewModel instance) {
    injectGridRepository(instance, dataRepositoryProvider.get());
  }

  public static void injectGridRepository(GridViewModel instance,
      DataRepository gridRepository) {
    // Overwrites any repository already on the view model.
    instance.repository = gridRepository;
  }
}
