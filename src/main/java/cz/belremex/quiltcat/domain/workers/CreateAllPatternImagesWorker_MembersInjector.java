/*
 * Implements Dagger's MembersInjector for CreateAllPatternImagesWorker, whose only injected field
 * is the pattern repository. injectMembers fetches a repository from the provider on each call and
 * assigns it through the static injectPatternRepository, which can also be called directly to set
 * the field.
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
public final class CreateAllPatternImagesWorker_MembersInjector implements MembersInjector<CreateAllPatternImagesWorker> {
  public final Provider<PatternRepository> patternRepositoryProvider;

  public CreateAllPatternImagesWorker_MembersInjector(
      Provider<PatternRepository> patternRepositoryProvider) {
    this.patternRepositoryProvider = patternRepositoryProvider;
  }

  public static MembersInjector<CreateAllPatternImagesWorker> create(
      Provider<PatternRepository> patternRepositoryProvider) {
    return new CreateAllPatternImagesWorker_MembersInjector(patternRepositoryProvider);
  }

  @Override
  public void injectMembers(CreateAllPatternImagesWorker instance) {
    // The provider is queried on every call, so each injected worker gets whatever the binding
    // supplies at that moment.
    injectPatternRepository(instance, patternRepositoryProvider.get());
  }

  @InjectedFieldSignature("cz.belremex.quiltcat.domain.workers.CreateAllPatternImagesWorker.patternRepository")
  public static void injectPatternRepository(CreateAllPatternImagesWorker instance,
      PatternRepository patternRepository) {
    instance.patternRepository = patternRepository;
  }
}
