/*
 * Fills the three @Inject fields of an ImportBargello instance (the fabric repository, the brand
 * repository and the preferences) from providers passed in at creation. injectMembers asks each
 * provider for a value on every call and assigns the fields in a fixed order. The static inject
 * methods let the same assignment be done without an injector instance.
 */
package cz.belremex.quiltcat.domain.usecase;

import cz.belremex.quiltcat.app.MySharedPreferences;
import cz.belremex.quiltcat.domain.repositories.BrandRepository;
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
public final class ImportBargello_MembersInjector implements MembersInjector<ImportBargello> {
  public final Provider<FabricExtendedRepository> fabricExtendedRepositoryProvider;

  public final Provider<BrandRepository> brandRepositoryProvider;

  public final Provider<MySharedPreferences> mySharedPreferencesProvider;

  public ImportBargello_MembersInjector(
      Provider<FabricExtendedRepository> fabricExtendedRepositoryProvider,
      Provider<BrandRepository> brandRepositoryProvider,
      Provider<MySharedPreferences> mySharedPreferencesProvider) {
    this.fabricExtendedRepositoryProvider = fabricExtendedRepositoryProvider;
    this.brandRepositoryProvider = brandRepositoryProvider;
    this.mySharedPreferencesProvider = mySharedPreferencesProvider;
  }

  // Static factory equivalent to the constructor, returned as the MembersInjector interface type.
  public static MembersInjector<ImportBargello> create(
      Provider<FabricExtendedRepository> fabricExtendedRepositoryProvider,
      Provider<BrandRepository> brandRepositoryProvider,
      Provider<MySharedPreferences> mySharedPreferencesProvider) {
    return new ImportBargello_MembersInjector(fabricExtendedRepositoryProvider, brandRepositoryProvider, mySharedPreferencesProvider);
  }

  @Override
  public void injectMembers(ImportBargello instance) {
    injectFabricExtendedRepository(instance, fabricExtendedRepositoryProvider.get());
    injectBrandRepository(instance, brandRepositoryProvider.get());
    injectMySharedPreferences(instance, mySharedPreferencesProvider.get());
  }

  // The annotation names the exact field being set; renaming that field in ImportBargello requires
  // this signature to match.
  @InjectedFieldSignature("cz.belremex.quiltcat.domain.usecase.ImportBargello.fabricExtendedRepository")
  public static void injectFabricExtendedRepository(ImportBargello instance,
      FabricExtendedRepository fabricExtendedRepository) {
    instance.fabricExtendedRepository = fabricExtendedRepository;
  }

  @InjectedFieldSignature("cz.belremex.quiltcat.domain.usecase.ImportBargello.brandRepository")
  public static void injectBrandRepository(ImportBargello instance, BrandRepository brandRepository) {
    instance.brandRepository = brandRepository;
  }

  @InjectedFieldSignature("cz.belremex.quiltcat.domain.usecase.ImportBargello.mySharedPreferences")
  public static void injectMySharedPreferences(ImportBargello instance,
      MySharedPreferences mySharedPreferences) {
    instance.mySharedPreferences = mySharedPreferences;
  }
}
