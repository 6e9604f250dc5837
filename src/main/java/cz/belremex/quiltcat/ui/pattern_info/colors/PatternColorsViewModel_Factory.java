/*
 * Builds a PatternColorsViewModel in two steps: newInstance runs the constructor with the
 * Application and SavedStateHandle the caller supplies, then get passes the new object to the
 * static setters of PatternColorsViewModel_MembersInjector, one per repository. The four providers
 * are fixed when create is called, and each get call pulls a value from every provider. Whether
 * view models share repositories therefore depends on how those providers are bound. The
 * repositories are assigned only after the constructor returns, so the constructor cannot reach
 * them through these fields.
 */
package cz.belremex.quiltcat.ui.pattern_info.colors;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import cz.belremex.quiltcat.domain.repositories.fabric_extended.FabricExtendedRepository;
import cz.belremex.quiltcat.domain.repositories.pattern.PatternColorToFabricRepository;
import cz.belremex.quiltcat.domain.repositories.pattern.PatternColorVariationRepository;
import cz.belremex.quiltcat.domain.repositories.pattern.PatternRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PatternColorsViewModel_Factory {
    /**
     * Providers are kept rather than their values, so each get call asks for repositories at the
     * moment a view model is made.
     */
    public final Provider<PatternRepository> patternRepositoryProvider;

    public final Provider<PatternColorVariationRepository> patternColorVariationRepositoryProvider;

    public final Provider<PatternColorToFabricRepository> patternColorToFabricRepositoryProvider;

    public final Provider<FabricExtendedRepository> fabricExtendedRepositoryProvider;

    public PatternColorsViewModel_Factory(Provider<PatternRepository> patternRepositoryProvider,
            Provider<PatternColorVariationRepository> patternColorVariationRepositoryProvider,
            Provider<PatternColorToFabricRepository> patternColorToFabricRepositoryProvider,
            Provider<FabricExtendedRepository> fabricExtendedRepositoryProvider) {
        this.patternRepositoryProvider = patternRepositoryProvider;
        this.patternColorVariationRepositoryProvider = patternColorVariationRepositoryProvider;
        this.patternColorToFabricRepositoryProvider = patternColorToFabricRepositoryProvider;
        this.fabricExtendedRepositoryProvider = fabricExtendedRepositoryProvider;
    }

    /**
     * The order matters: the instance must exist before the setters can write into it. The
     * Application and SavedStateHandle come with each call, while the repositories come from the
     * providers fixed at creation.
     */
    public PatternColorsViewModel get(Application application, SavedStateHandle savedStateHandle) {
        PatternColorsViewModel instance = newInstance(application, savedStateHandle);
        PatternColorsViewModel_MembersInjector.injectPatternRepository(instance, patternRepositoryProvider.get());
        PatternColorsViewModel_MembersInjector.injectPatternColorVariationRepository(instance, patternColorVariationRepositoryProvider.get());
        PatternColorsViewModel_MembersInjector.injectPatternColorToFabricRepository(instance, patternColorToFabricRepositoryProvider.get());
        PatternColorsViewModel_MembersInjector.injectFabricExtendedRepository(instance, fabricExtendedRepositoryProvider.get());
        return instance;
    }

    public static PatternColorsViewModel_Factory create(
            Provider<PatternRepository> patternRepositoryProvider,
            Provider<PatternColorVariationRepository> patternColorVariationRepositoryProvider,
            Provider<PatternColorToFabricRepository> patternColorToFabricRepositoryProvider,
            Provider<FabricExtendedRepository> fabricExtendedRepositoryProvider) {
        return new PatternColorsViewModel_Factory(patternRepositoryProvider, patternColorVariationRepositoryProvider, patternColorToFabricRepositoryProvider, fabricExtendedRepositoryProvider);
    }

    /**
     * Runs only the constructor, so a caller that uses it alone gets a view model whose repository
     * fields have not been set.
     */
    public static PatternColorsViewModel newInstance(Application application,
            SavedStateHandle savedStateHandle) {
        return new PatternColorsViewModel(application, savedStateHandle);
    }
}
