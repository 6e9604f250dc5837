/*
 * Sets the four repository fields of an existing PatternColorsViewModel. injectMembers pulls one
 * value from each stored provider and passes it to the matching static setter.
 * PatternColorsViewModel_Factory calls the same static setters directly after it constructs a view
 * model, so both paths write the fields in the same order. Each setter assigns a field straight
 * from this class, which works only while those fields are not private in PatternColorsViewModel,
 * a class in the same package.
 */
package cz.belremex.quiltcat.ui.pattern_info.colors;

import cz.belremex.quiltcat.domain.repositories.fabric_extended.FabricExtendedRepository;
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
public final class PatternColorsViewModel_MembersInjector implements MembersInjector<PatternColorsViewModel> {
    /**
     * Held until injectMembers runs; nothing is fetched from a provider when the injector is
     * constructed.
     */
    public final Provider<PatternRepository> patternRepositoryProvider;

    public final Provider<PatternColorVariationRepository> patternColorVariationRepositoryProvider;

    public final Provider<PatternColorToFabricRepository> patternColorToFabricRepositoryProvider;

    public final Provider<FabricExtendedRepository> fabricExtendedRepositoryProvider;

    public PatternColorsViewModel_MembersInjector(
            Provider<PatternRepository> patternRepositoryProvider,
            Provider<PatternColorVariationRepository> patternColorVariationRepositoryProvider,
            Provider<PatternColorToFabricRepository> patternColorToFabricRepositoryProvider,
            Provider<FabricExtendedRepository> fabricExtendedRepositoryProvider) {
        this.patternRepositoryProvider = patternRepositoryProvider;
        this.patternColorVariationRepositoryProvider = patternColorVariationRepositoryProvider;
        this.patternColorToFabricRepositoryProvider = patternColorToFabricRepositoryProvider;
        this.fabricExtendedRepositoryProvider = fabricExtendedRepositoryProvider;
    }

    /**
     * Assigns the pattern, color-variation, color-to-fabric and extended-fabric repositories in
     * that order. If a provider throws, the sequence stops and the later fields keep their earlier
     * values.
     */
    @Override
    public void injectMembers(PatternColorsViewModel instance) {
        injectPatternRepository(instance, patternRepositoryProvider.get());
        injectPatternColorVariationRepository(instance, patternColorVariationRepositoryProvider.get());
        injectPatternColorToFabricRepository(instance, patternColorToFabricRepositoryProvider.get());
        injectFabricExtendedRepository(instance, fabricExtendedRepositoryProvider.get());
    }

    /**
     * Returns the injector typed as the MembersInjector interface, so callers depend only on
     * injectMembers.
     */
    public static MembersInjector<PatternColorsViewModel> create(
            Provider<PatternRepository> patternRepositoryProvider,
            Provider<PatternColorVariationRepository> patternColorVariationRepositoryProvider,
            Provider<PatternColorToFabricRepository> patternColorToFabricRepositoryProvider,
            Provider<FabricExtendedRepository> fabricExtendedRepositoryProvider) {
        return new PatternColorsViewModel_MembersInjector(patternRepositoryProvider, patternColorVariationRepositoryProvider, patternColorToFabricRepositoryProvider, fabricExtendedRepositoryProvider);
    }

    /**
     * Plain assignment with no checks, so a null argument leaves the field null; the annotation
     * records which view model field this setter writes.
     */
    @InjectedFieldSignature("cz.belremex.quiltcat.ui.pattern_info.colors.PatternColorsViewModel.patternRepository")
    public static void injectPatternRepository(PatternColorsViewModel instance,
            PatternRepository patternRepository) {
        instance.patternRepository = patternRepository;
    }

    /**
     * Writes the color-variation repository field; PatternColorsViewModel_Factory.get also calls
     * it right after construction.
     */
    @InjectedFieldSignature("cz.belremex.quiltcat.ui.pattern_info.colors.PatternColorsViewModel.patternColorVariationRepository")
    public static void injectPatternColorVariationRepository(PatternColorsViewModel instance,
            PatternColorVariationRepository patternColorVariationRepository) {
        instance.patternColorVariationRepository = patternColorVariationRepository;
    }

    /**
     * Writes the color-to-fabric repository field, the third of the four assignments in
     * injectMembers.
     */
    @InjectedFieldSignature("cz.belremex.quiltcat.ui.pattern_info.colors.PatternColorsViewModel.patternColorToFabricRepository")
    public static void injectPatternColorToFabricRepository(PatternColorsViewModel instance,
            PatternColorToFabricRepository patternColorToFabricRepository) {
        instance.patternColorToFabricRepository = patternColorToFabricRepository;
    }

    /**
     * Writes the extended-fabric repository field, the last assignment; when called through
     * injectMembers, it is set only after the other three have succeeded.
     */
    @InjectedFieldSignature("cz.belremex.quiltcat.ui.pattern_info.colors.PatternColorsViewModel.fabricExtendedRepository")
    public static void injectFabricExtendedRepository(PatternColorsViewModel instance,
            FabricExtendedRepository fabricExtendedRepository) {
        instance.fabricExtendedRepository = fabricExtendedRepository;
    }
}
