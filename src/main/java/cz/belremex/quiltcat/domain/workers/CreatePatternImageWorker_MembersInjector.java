/*
 * Implements Dagger's MembersInjector for CreatePatternImageWorker and fills its single public
 * repository field. injectMembers asks the provider for a repository on every call and routes it
 * through the static injectPatternRepository. Other code can also call that setter to assign the
 * field without a provider.
 */
package cz.belremex.quiltcat.domain.workers;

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
public final class CreatePatternImageWorker_MembersInjector implements MembersInjector<CreatePatternImageWorker> {
  public final Provider<PatternRepository> patternRepositoryProvider;

  public CreatePatternImageWorker_MembersInjector(
      Provider<PatternRepository> patternRepositoryProvider) {
    this.patternRepositoryProvider = patternRepositoryProvider;
  }

  // Static factory with the same effect as the constructor.
  public static MembersInjector<CreatePatternImageWorker> create(
      Provider<PatternRepository> patternRepositoryProvider) {
    return new CreatePatternImageWorker_MembersInjector(patternRepositoryProvider);
  }

  @Override
  public void injectMembers(CreatePatternImageWorker instance) {
    injectPatternRepository(instance, patternRepositoryProvider.get());
  }

  @InjectedFieldSignature("cz.belremex.quiltcat.domain.workers.CreatePatternImageWorker.patternRepository")
  public static void injectPatternRepository(CreatePatternImageWorker instance,
      PatternRepository patternRepository) {
    instance.patternRepository = patternRepository;
  }
}
