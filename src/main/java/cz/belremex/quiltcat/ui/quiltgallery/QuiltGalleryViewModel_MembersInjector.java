/*
 * Assigns the view model's repository field from a provider. injectMembers gets one value from the
 * provider on each call and passes it to the static setter, which can also be called on its own.
 */
package cz.belremex.quiltcat.ui.quiltgallery;

import cz.belremex.quiltcat.data.repository.DataRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class QuiltGalleryViewModel_MembersInjector implements MembersInjector<QuiltGalleryViewModel> {
  public final Provider<DataRepository> dataRepositoryProvider;

  public QuiltGalleryViewModel_MembersInjector(
      Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  public static MembersInjector<QuiltGalleryViewModel> create(
      Provider<DataRepository> dataRepositoryProvider) {
    return new QuiltGalleryViewModel_MembersInjector(dataRepositoryProvider);
  }

  @Override
  public void injectMembers(QuiltGalleryViewModel instance) {
    // No null check: whatever the provider returns is stored, replacing any earlier value.
    injectDataRepository(instance, dataRepositoryProvider.get());
  }

  @InjectedFieldSignature("cz.belremex.quiltcat.ui.quiltgallery.QuiltGalleryViewModel.dataRepository")
  public static void injectDataRepository(QuiltGalleryViewModel instance,
      DataRepository dataRepository) {
    instance.dataRepository = dataRepository;
  }
}
