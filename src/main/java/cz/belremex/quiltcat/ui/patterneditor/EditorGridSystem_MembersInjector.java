/*
 * Sets EditorGridSystem.dataRepository from a provider. injectMembers asks the provider for a
 * value on every call and assigns it through injectDataRepository, which can also be called
 * directly by code that already holds a repository.
 */
package cz.belremex.quiltcat.ui.patterneditor;

import cz.belremex.quiltcat.repository.DataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditorGridSystem_MembersInjector implements MembersInjector<EditorGridSystem> {
  public final Provider<DataRepository> dataRepositoryProvider;

  public EditorGridSystem_MembersInjector(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  public static MembersInjector<EditorGridSystem> create(
      Provider<DataRepository> dataRepositoryProvider) {
    return new EditorGridSystem_MembersInjector(dataRepositoryProvider);
  }

  @Override
  public void injectMembers(EditorGridSystem instance) {
    injectDataRepository(instance, dataRepositoryProvider.get());
  }

  public static void injectDataRepository(EditorGridSystem instance,
      DataRepository dataRepository) {
    // Overwrites any repository already set on the instance.
    instance.dataRepository = dataRepository;
  }
}
