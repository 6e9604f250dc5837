/*
 * Sets the repository field of a PatternEditorViewModel. injectMembers takes one DataRepository
 * from the provider per call and passes it to the static injectDataRepository, which assigns the
 * field directly; create wraps a provider in a new injector.
 */
package cz.belremex.quiltcat.ui.patterneditor;

import cz.belremex.quiltcat.repository.DataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PatternEditorViewModel_MembersInjector implements MembersInjector<PatternEditorViewModel> {
  public final Provider<DataRepository> repositoryProvider;

  public PatternEditorViewModel_MembersInjector(Provider<DataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<PatternEditorViewModel> create(
      Provider<DataRepository> repositoryProvider) {
    return new PatternEditorViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(PatternEditorViewModel instance) {
    injectDataRepository(instance, repositoryProvider.get());
  }

  public static void injectDataRepository(PatternEditorViewModel instance,
      DataRepository dataRepository) {
    instance.repository = dataRepository;
  }
}
