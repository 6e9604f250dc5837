/*
 * Fills the three repository fields of an already constructed UpdateDataSubscriptionWorker from
 * providers, because those fields are set after construction rather than passed to it.
 * injectMembers pulls one value from each provider and hands it to a static setter, so callers
 * that already hold the values can call the setters directly.
 */
package cz.belremex.quiltcat.domain.workers;

import cz.belremex.quiltcat.domain.repositories.GridRepository;
import cz.belremex.quiltcat.domain.repositories.PaletteRepository;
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
public final class UpdateDataSubscriptionWorker_MembersInjector implements MembersInjector<UpdateDataSubscriptionWorker> {
  // Each of the three providers is queried once per injectMembers call, so how a provider is bound
  // decides whether repeated calls yield the same repository.
  public final Provider<PaletteRepository> paletteRepositoryProvider;

  public final Provider<GridRepository> gridRepositoryProvider;

  public final Provider<PatternRepository> patternRepositoryProvider;

  public UpdateDataSubscriptionWorker_MembersInjector(
      Provider<PaletteRepository> paletteRepositoryProvider,
      Provider<GridRepository> gridRepositoryProvider,
      Provider<PatternRepository> patternRepositoryProvider) {
    this.paletteRepositoryProvider = paletteRepositoryProvider;
    this.gridRepositoryProvider = gridRepositoryProvider;
    this.patternRepositoryProvider = patternRepositoryProvider;
  }

  // Static counterpart of the constructor that returns the injector typed as the MembersInjector
  // interface.
  public static MembersInjector<UpdateDataSubscriptionWorker> create(
      Provider<PaletteRepository> paletteRepositoryProvider,
      Provider<GridRepository> gridRepositoryProvider,
      Provider<PatternRepository> patternRepositoryProvider) {
    return new UpdateDataSubscriptionWorker_MembersInjector(paletteRepositoryProvider, gridRepositoryProvider, patternRepositoryProvider);
  }

  @Override
  public void injectMembers(UpdateDataSubscriptionWorker instance) {
    // Fields are filled palette, grid, then pattern; each setter only assigns, so this order
    // matters only if a provider's get has side effects.
    injectPaletteRepository(instance, paletteRepositoryProvider.get());
    injectGridRepository(instance, gridRepositoryProvider.get());
    injectPatternRepository(instance, patternRepositoryProvider.get());
  }

  // The annotation records the exact field this setter writes, so a renamed field on the worker
  // has to be matched here.
  @InjectedFieldSignature("cz.belremex.quiltcat.domain.workers.UpdateDataSubscriptionWorker.paletteRepository")
  public static void injectPaletteRepository(UpdateDataSubscriptionWorker instance,
      PaletteRepository paletteRepository) {
    instance.paletteRepository = paletteRepository;
  }

  @InjectedFieldSignature("cz.belremex.quiltcat.domain.workers.UpdateDataSubscriptionWorker.gridRepository")
  public static void injectGridRepository(UpdateDataSubscriptionWorker instance,
      GridRepository gridRepository) {
    instance.gridRepository = gridRepository;
  }

  @InjectedFieldSignature("cz.belremex.quiltcat.domain.workers.UpdateDataSubscriptionWorker.patternRepository")
  public static void injectPatternRepository(UpdateDataSubscriptionWorker instance,
      PatternRepository patternRepository) {
    instance.patternRepository = patternRepository;
  }
}
