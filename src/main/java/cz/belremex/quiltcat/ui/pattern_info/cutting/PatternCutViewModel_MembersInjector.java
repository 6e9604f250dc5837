/*
 * Sets the four injected dependencies of PatternCutViewModel by asking each Provider for a value
 * and writing it straight into the view model's public fields. create builds an injector from four
 * providers. injectMembers calls get() on each provider in a fixed order: repository, DAO,
 * preference, premium access manager. The view model reads preference right after its own inject
 * call, so these fields must be set by then.
 */
package cz.belremex.quiltcat.ui.pattern_info.cutting;

import cz.belremex.quiltcat.app.MyPreference;
import cz.belremex.quiltcat.data.database.dao.ColorMappingPatternDao;
import cz.belremex.quiltcat.domain.repositories.pattern.PatternRepository;
import cz.belremex.quiltcat.domain.usecase.PremiumAccessManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Holds one Provider per field. The providers are stored as given and are asked for values only
 * inside injectMembers.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PatternCutViewModel_MembersInjector implements MembersInjector<PatternCutViewModel> {
  public final Provider<PatternRepository> patternRepositoryProvider;

  public final Provider<ColorMappingPatternDao> colorMappingPatternDaoProvider;

  public final Provider<MyPreference> preferenceProvider;

  public final Provider<PremiumAccessManager> premiumAccessManagerProvider;

  public PatternCutViewModel_MembersInjector(
      Provider<PatternRepository> patternRepositoryProvider,
      Provider<ColorMappingPatternDao> colorMappingPatternDaoProvider,
      Provider<MyPreference> preferenceProvider,
      Provider<PremiumAccessManager> premiumAccessManagerProvider) {
    this.patternRepositoryProvider = patternRepositoryProvider;
    this.colorMappingPatternDaoProvider = colorMappingPatternDaoProvider;
    this.preferenceProvider = preferenceProvider;
    this.premiumAccessManagerProvider = premiumAccessManagerProvider;
  }

  // Static factory that does the same as the constructor, with the arguments in the same order.
  public static MembersInjector<PatternCutViewModel> create(
      Provider<PatternRepository> patternRepositoryProvider,
      Provider<ColorMappingPatternDao> colorMappingPatternDaoProvider,
      Provider<MyPreference> preferenceProvider,
      Provider<PremiumAccessManager> premiumAccessManagerProvider) {
    return new PatternCutViewModel_MembersInjector(patternRepositoryProvider, colorMappingPatternDaoProvider, preferenceProvider, premiumAccessManagerProvider);
  }

  @Override
  public void injectMembers(PatternCutViewModel instance) {
    // Each call asks every provider again, so the instance receives whatever each provider returns
    // at that moment.
    injectPatternRepository(instance, patternRepositoryProvider.get());
    injectColorMappingPatternDao(instance, colorMappingPatternDaoProvider.get());
    injectPreference(instance, preferenceProvider.get());
    injectPremiumAccessManager(instance, premiumAccessManagerProvider.get());
  }

  // These static methods write the field directly, which is why the target fields must not be
  // private. Each one can also be called alone to set a single field.
  @InjectedFieldSignature("cz.belremex.quiltcat.ui.pattern_info.cutting.PatternCutViewModel.patternRepository")
  public static void injectPatternRepository(PatternCutViewModel instance,
      PatternRepository patternRepository) {
    instance.patternRepository = patternRepository;
  }

  @InjectedFieldSignature("cz.belremex.quiltcat.ui.pattern_info.cutting.PatternCutViewModel.colorMappingPatternDao")
  public static void injectColorMappingPatternDao(PatternCutViewModel instance,
      ColorMappingPatternDao colorMappingPatternDao) {
    instance.colorMappingPatternDao = colorMappingPatternDao;
  }

  @InjectedFieldSignature("cz.belremex.quiltcat.ui.pattern_info.cutting.PatternCutViewModel.preference")
  public static void injectPreference(PatternCutViewModel instance, MyPreference preference) {
    instance.preference = preference;
  }

  @InjectedFieldSignature("cz.belremex.quiltcat.ui.pattern_info.cutting.PatternCutViewModel.premiumAccessManager")
  public static void injectPremiumAccessManager(PatternCutViewModel instance,
      PremiumAccessManager premiumAccessManager) {
    instance.premiumAccessManager = premiumAccessManager;
  }
}
