/*
 * Fills the three repository fields of a ColorsGalleryViewModel from Dagger providers. The
 * constructor or create stores the providers. Each injectMembers call then takes one value from
 * each provider and hands it to the matching static setter, in the order pattern, colour
 * variation, colour-to-fabric. The static setters can also be called on their own to set a single
 * field.
 */
package cz.belremex.quiltcat.ui.pattern_info.colorgalery;

import cz.belremex.quiltcat.domain.repositories.pattern.PatternColorToFabricRepository;
import cz.belremex.quiltcat.domain.repositories.pattern.PatternColorVariationRepository;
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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ColorsGalleryViewModel_MembersInjector implements MembersInjector<ColorsGalleryViewModel> {
  // Providers are held rather than resolved, so repository values are fetched only when
  // injectMembers runs; the same holds for the other two provider fields.
  public final Provider<PatternRepository> patternRepositoryProvider;

  public final Provider<PatternColorVariationRepository> patternColorVariationRepositoryProvider;

  public final Provider<PatternColorToFabricRepository> patternColorToFabricRepositoryProvider;

  public ColorsGalleryViewModel_MembersInjector(
      Provider<PatternRepository> patternRepositoryProvider,
      Provider<PatternColorVariationRepository> patternColorVariationRepositoryProvider,
      Provider<PatternColorToFabricRepository> patternColorToFabricRepositoryProvider) {
    this.patternRepositoryProvider = patternRepositoryProvider;
    this.patternColorVariationRepositoryProvider = patternColorVariationRepositoryProvider;
    this.patternColorToFabricRepositoryProvider = patternColorToFabricRepositoryProvider;
  }

  // Static factory with the same effect as the constructor; the providers go in the same order.
  public static MembersInjector<ColorsGalleryViewModel> create(
      Provider<PatternRepository> patternRepositoryProvider,
      Provider<PatternColorVariationRepository> patternColorVariationRepositoryProvider,
      Provider<PatternColorToFabricRepository> patternColorToFabricRepositoryProvider) {
    return new ColorsGalleryViewModel_MembersInjector(patternRepositoryProvider, patternColorVariationRepositoryProvider, patternColorToFabricRepositoryProvider);
  }

  @Override
  public void injectMembers(ColorsGalleryViewModel instance) {
    // Each call asks its provider again, so whether view models share a repository instance
    // depends on how the repositories are bound, not on this class.
    injectPatternRepository(instance, patternRepositoryProvider.get());
    injectPatternColorVariationRepository(instance, patternColorVariationRepositoryProvider.get());
    injectPatternColorToFabricRepository(instance, patternColorToFabricRepositoryProvider.get());
  }

  // The annotation string names the field this setter writes and must match that field's name in
  // ColorsGalleryViewModel; the other two setters follow the same rule.
  @InjectedFieldSignature("cz.belremex.quiltcat.ui.pattern_info.colorgalery.ColorsGalleryViewModel.patternRepository")
  public static void injectPatternRepository(ColorsGalleryViewModel instance,
      PatternRepository patternRepository) {
    instance.patternRepository = patternRepository;
  }

  @InjectedFieldSignature("cz.belremex.quiltcat.ui.pattern_info.colorgalery.ColorsGalleryViewModel.patternColorVariationRepository")
  public static void injectPatternColorVariationRepository(ColorsGalleryViewModel instance,
      PatternColorVariationRepository patternColorVariationRepository) {
    instance.patternColorVariationRepository = patternColorVariationRepository;
  }

  @InjectedFieldSignature("cz.belremex.quiltcat.ui.pattern_info.colorgalery.ColorsGalleryViewModel.patternColorToFabricRepository")
  public static void injectPatternColorToFabricRepository(ColorsGalleryViewModel instance,
      PatternColorToFabricRepository patternColorToFabricRepository) {
    instance.patternColorToFabricRepository = patternColorToFabricRepository;
  }
}
