/*
 * Dagger members injector that fills the five @Inject fields of HomeViewModel. It holds one
 * Provider per field and takes them in the same order in both the constructor and create.
 * injectMembers calls get() on each provider in field order and assigns the value directly to the
 * public field through a static helper named after that field. Each call to injectMembers takes
 * fresh values from the providers.
 */
package cz.belremex.quiltcat.ui.home;

import cz.belremex.quiltcat.app.MyPreference;
import cz.belremex.quiltcat.app.MySharedPreferences;
import cz.belremex.quiltcat.data.database.dao.PatternDao;
import cz.belremex.quiltcat.data.database.dao.QuiltDao;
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
public final class HomeViewModel_MembersInjector implements MembersInjector<HomeViewModel> {
  public final Provider<PatternDao> patternDaoProvider;

  public final Provider<QuiltDao> quiltDaoProvider;

  // Supplies the mySharedPreferences field despite its shorter name; injectMembers passes it to
  // injectMySharedPreferences.
  public final Provider<MySharedPreferences> sharedPreferencesProvider;

  public final Provider<MyPreference> preferenceProvider;

  public final Provider<FabricExtendedRepository> fabricExtendedRepositoryProvider;

  // Argument order must match create and the order the providers are read in injectMembers.
  public HomeViewModel_MembersInjector(Provider<PatternDao> patternDaoProvider,
      Provider<QuiltDao> quiltDaoProvider, Provider<MySharedPreferences> sharedPreferencesProvider,
      Provider<MyPreference> preferenceProvider,
      Provider<FabricExtendedRepository> fabricExtendedRepositoryProvider) {
    this.patternDaoProvider = patternDaoProvider;
    this.quiltDaoProvider = quiltDaoProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.preferenceProvider = preferenceProvider;
    this.fabricExtendedRepositoryProvider = fabricExtendedRepositoryProvider;
  }

  // Static factory that forwards its five providers unchanged to the constructor.
  public static MembersInjector<HomeViewModel> create(Provider<PatternDao> patternDaoProvider,
      Provider<QuiltDao> quiltDaoProvider, Provider<MySharedPreferences> sharedPreferencesProvider,
      Provider<MyPreference> preferenceProvider,
      Provider<FabricExtendedRepository> fabricExtendedRepositoryProvider) {
    return new HomeViewModel_MembersInjector(patternDaoProvider, quiltDaoProvider, sharedPreferencesProvider, preferenceProvider, fabricExtendedRepositoryProvider);
  }

  // Assigns all five fields in declaration order; a provider that throws stops injection, and the
  // remaining fields keep their previous values.
  @Override
  public void injectMembers(HomeViewModel instance) {
    injectPatternDao(instance, patternDaoProvider.get());
    injectQuiltDao(instance, quiltDaoProvider.get());
    injectMySharedPreferences(instance, sharedPreferencesProvider.get());
    injectPreference(instance, preferenceProvider.get());
    injectFabricExtendedRepository(instance, fabricExtendedRepositoryProvider.get());
  }

  // Names the exact field this helper assigns; each static helper can also set its single field
  // without the other four.
  @InjectedFieldSignature("cz.belremex.quiltcat.ui.home.HomeViewModel.patternDao")
  public static void injectPatternDao(HomeViewModel instance, PatternDao patternDao) {
    instance.patternDao = patternDao;
  }

  @InjectedFieldSignature("cz.belremex.quiltcat.ui.home.HomeViewModel.quiltDao")
  public static void injectQuiltDao(HomeViewModel instance, QuiltDao quiltDao) {
    instance.quiltDao = quiltDao;
  }

  // Assigns the mySharedPreferences field; injectMembers feeds it from sharedPreferencesProvider.
  @InjectedFieldSignature("cz.belremex.quiltcat.ui.home.HomeViewModel.mySharedPreferences")
  public static void injectMySharedPreferences(HomeViewModel instance,
      MySharedPreferences mySharedPreferences) {
    instance.mySharedPreferences = mySharedPreferences;
  }

  @InjectedFieldSignature("cz.belremex.quiltcat.ui.home.HomeViewModel.preference")
  public static void injectPreference(HomeViewModel instance, MyPreference preference) {
    instance.preference = preference;
  }

  // The last field assigned, after both DAOs and both preference objects.
  @InjectedFieldSignature("cz.belremex.quiltcat.ui.home.HomeViewModel.fabricExtendedRepository")
  public static void injectFabricExtendedRepository(HomeViewModel instance,
      FabricExtendedRepository fabricExtendedRepository) {
    instance.fabricExtendedRepository = fabricExtendedRepository;
  }
}
