/*
 * Dagger members injector for BlockEditorViewModel with one provider per injected dependency:
 * repositories for patterns, color variations, extended fabrics and palettes, an analytics
 * tracker, Picasso and the premium access manager. injectMembers calls get on all seven providers
 * in a fixed order and passes each value to the static helper named for that dependency. The
 * static helpers can also be called one at a time to set a single dependency on an existing view
 * model.
 */
package cz.belremex.quiltcat.ui.patterneditor2;

import com.squareup.picasso.Picasso;

import cz.belremex.quiltcat.data.firebase.QxFirebaseAnalytics;
import cz.belremex.quiltcat.domain.repositories.PaletteRepository;
import cz.belremex.quiltcat.domain.repositories.PatternColorVariationRepository;
import cz.belremex.quiltcat.domain.repositories.fabric_extended.FabricExtendedRepository;
import cz.belremex.quiltcat.domain.repositories.pattern.PatternRepository;
import cz.belremex.quiltcat.domain.usecase.PremiumAccessManager;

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
public final class BlockEditorViewModel_MembersInjector implements MembersInjector<BlockEditorViewModel> {
  public final Provider<PatternRepository> patternRepositoryProvider;

  // Feeds the colorVariationRepository field; the provider and helper names differ from the field
  // name.
  public final Provider<PatternColorVariationRepository> patternColorVariationRepositoryProvider;

  public final Provider<FabricExtendedRepository> fabricExtendedRepositoryProvider;

  public final Provider<PaletteRepository> paletteRepositoryProvider;

  // Tracker provider; its value lands in the view model's analytics field, not in a field named
  // tracker.
  public final Provider<QxFirebaseAnalytics> trackerProvider;

  public final Provider<Picasso> picassoProvider;

  public final Provider<PremiumAccessManager> premiumAccessManagerProvider;

  // Every parameter has a distinct provider type, so passing them in the wrong order fails to
  // compile instead of wiring the wrong dependency.
  public BlockEditorViewModel_MembersInjector(Provider<PatternRepository> patternRepositoryProvider,
      Provider<PatternColorVariationRepository> patternColorVariationRepositoryProvider,
      Provider<FabricExtendedRepository> fabricExtendedRepositoryProvider,
      Provider<PaletteRepository> paletteRepositoryProvider,
      Provider<QxFirebaseAnalytics> trackerProvider, Provider<Picasso> picassoProvider,
      Provider<PremiumAccessManager> premiumAccessManagerProvider) {
    this.patternRepositoryProvider = patternRepositoryProvider;
    this.patternColorVariationRepositoryProvider = patternColorVariationRepositoryProvider;
    this.fabricExtendedRepositoryProvider = fabricExtendedRepositoryProvider;
    this.paletteRepositoryProvider = paletteRepositoryProvider;
    this.trackerProvider = trackerProvider;
    this.picassoProvider = picassoProvider;
    this.premiumAccessManagerProvider = premiumAccessManagerProvider;
  }

  // Static entry equivalent to the constructor, with the same parameter order.
  public static MembersInjector<BlockEditorViewModel> create(
      Provider<PatternRepository> patternRepositoryProvider,
      Provider<PatternColorVariationRepository> patternColorVariationRepositoryProvider,
      Provider<FabricExtendedRepository> fabricExtendedRepositoryProvider,
      Provider<PaletteRepository> paletteRepositoryProvider,
      Provider<QxFirebaseAnalytics> trackerProvider, Provider<Picasso> picassoProvider,
      Provider<PremiumAccessManager> premiumAccessManagerProvider) {
    return new BlockEditorViewModel_MembersInjector(patternRepositoryProvider, patternColorVariationRepositoryProvider, fabricExtendedRepositoryProvider, paletteRepositoryProvider, trackerProvider, picassoProvider, premiumAccessManagerProvider);
  }

  @Override
  public void injectMembers(BlockEditorViewModel instance) {
    // Each injectMembers call queries every provider again, so an unscoped binding gives this
    // instance fresh objects while a scoped one shares them; if a provider throws, injection stops
    // there and the later fields are left untouched by this call.
    injectPatternRepository(instance, patternRepositoryProvider.get());
    injectPatternColorVariationRepository(instance, patternColorVariationRepositoryProvider.get());
    injectFabricExtendedRepository(instance, fabricExtendedRepositoryProvider.get());
    injectPaletteRepository(instance, paletteRepositoryProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectPremiumAccessManager(instance, premiumAccessManagerProvider.get());
  }

  // Assigns the repository directly, so the field must stay non-private and in this package.
  @InjectedFieldSignature("cz.belremex.quiltcat.ui.patterneditor2.BlockEditorViewModel.patternRepository")
  public static void injectPatternRepository(BlockEditorViewModel instance,
      PatternRepository patternRepository) {
    instance.patternRepository = patternRepository;
  }

  @InjectedFieldSignature("cz.belremex.quiltcat.ui.patterneditor2.BlockEditorViewModel.colorVariationRepository")
  public static void injectPatternColorVariationRepository(BlockEditorViewModel instance,
      PatternColorVariationRepository patternColorVariationRepository) {
    instance.colorVariationRepository = patternColorVariationRepository;
  }

  @InjectedFieldSignature("cz.belremex.quiltcat.ui.patterneditor2.BlockEditorViewModel.fabricExtendedRepository")
  public static void injectFabricExtendedRepository(BlockEditorViewModel instance,
      FabricExtendedRepository fabricExtendedRepository) {
  }

  // Sets paletteRepository; it can be used alone to replace only that dependency.
  @InjectedFieldSignature("cz.belremex.quiltcat.ui.patterneditor2.BlockEditorViewModel.paletteRepository")
  public static void injectPaletteRepository(BlockEditorViewModel instance,
      PaletteRepository paletteRepository) {
    instance.paletteRepository = paletteRepository;
  }

  // Assigns the analytics field; the parameter is named tracker after its provider.
  @InjectedFieldSignature("cz.belremex.quiltcat.ui.patterneditor2.BlockEditorViewModel.analytics")
  public static void injectTracker(BlockEditorViewModel instance, QxFirebaseAnalytics tracker) {
    instance.analytics = tracker;
  }

  @InjectedFieldSignature("cz.belremex.quiltcat.ui.patterneditor2.BlockEditorViewModel.picasso")
  public static void injectPicasso(BlockEditorViewModel instance, Picasso picasso) {
  }

  // Last assignment performed by injectMembers.
  @InjectedFieldSignature("cz.belremex.quiltcat.ui.patterneditor2.BlockEditorViewModel.premiumAccessManager")
  public static void injectPremiumAccessManager(BlockEditorViewModel instance,
      PremiumAccessManager premiumAccessManager) {
    instance.premiumAccessManager = premiumAccessManager;
  }
}
