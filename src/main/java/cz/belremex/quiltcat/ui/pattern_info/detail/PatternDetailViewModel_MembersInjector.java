/*
 * Dagger members injector that fills the @Inject patternRepository field of a
 * PatternDetailViewModel from a provider.
 */
package cz.belremex.quiltcat.ui.pattern_info.detail;

import cz.belremex.quiltcat.domain.repositories.pattern.PatternRepository;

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
public final class PatternDetailViewModel_MembersInjector implements MembersInjector<PatternDetailViewModel> {
  public final Provider<PatternRepository> patternRepositoryProvider;

  public PatternDetailViewModel_MembersInjector(
      Provider<PatternRepository> patternRepositoryProvider) {
    this.patternRepositoryProvider = patternRepositoryProvider;
  }

  public static MembersInjector<PatternDetailViewModel> create(
      Provider<PatternRepository> patternRepositoryProvider) {
    return new PatternDetailViewModel_MembersInjector(patternRepositoryProvider);
  }

  @Override
  public void injectMembers(PatternDetailViewModel instance) {
    // Asks the provider on each call; whether that yields a shared or a fresh repository depends
    // on the provider's binding.
    injectPatternRepository(instance, patternRepositoryProvider.get());
  }

  // Writes the field directly, so it only works while patternRepository stays non-private.
  @InjectedFieldSignature("cz.belremex.quiltcat.ui.pattern_info.detail.PatternDetailViewModel.patternRepository")
  public static void injectPatternRepository(PatternDetailViewModel instance,
      PatternRepository patternRepository) {
    instance.patternRepository = patternRepository;
  }
}
