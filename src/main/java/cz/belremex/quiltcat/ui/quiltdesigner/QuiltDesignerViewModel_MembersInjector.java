/*
 * Injects the view model's dependencies for Dagger. It keeps seven providers. injectMembers takes
 * one instance from each provider and hands it to a static method per field, which assigns it to
 * the view model. Because get is called on every injectMembers call, whether instances are shared
 * depends on how each provider is scoped. The static inject methods can also be called alone to
 * set a single field.
 */
package cz.belremex.quiltcat.ui.quiltdesigner;

import android.content.res.Resources;

import com.squareup.picasso.Picasso;

import cz.belremex.quiltcat.app.MyPreference;
import cz.belremex.quiltcat.app.MySharedPreferences;
import cz.belremex.quiltcat.data.repository.DataRepository;
import cz.belremex.quiltcat.domain.repositories.fabric_extended.FabricExtendedRepository;
import cz.belremex.quiltcat.ext.firebase.MyAnalyticsOld;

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
public final class QuiltDesignerViewModel_MembersInjector implements MembersInjector<QuiltDesignerViewModel> {
	// Each provider is stored as given, with no null check, and is read only when injectMembers
	// runs.
	public final Provider<DataRepository> dataRepositoryProvider;

	public final Provider<MyPreference> preferencesProvider;

	public final Provider<Resources> resourcesProvider;

	public final Provider<MySharedPreferences> sharedPreferencesProvider;

	public final Provider<Picasso> picassoProvider;

	public final Provider<MyAnalyticsOld> analyticsProvider;

	public final Provider<FabricExtendedRepository> fabricExtendedRepositoryProvider;

	public QuiltDesignerViewModel_MembersInjector(
			Provider<DataRepository> dataRepositoryProvider,
			Provider<MyPreference> preferencesProvider, Provider<Resources> resourcesProvider,
			Provider<MySharedPreferences> sharedPreferencesProvider,
			Provider<Picasso> picassoProvider, Provider<MyAnalyticsOld> analyticsProvider,
			Provider<FabricExtendedRepository> fabricExtendedRepositoryProvider) {
		this.dataRepositoryProvider = dataRepositoryProvider;
		this.preferencesProvider = preferencesProvider;
		this.resourcesProvider = resourcesProvider;
		this.sharedPreferencesProvider = sharedPreferencesProvider;
		this.picassoProvider = picassoProvider;
		this.analyticsProvider = analyticsProvider;
		this.fabricExtendedRepositoryProvider = fabricExtendedRepositoryProvider;
	}

	// Equivalent to calling the constructor; it exists so callers can obtain the injector through
	// the MembersInjector type.
	public static MembersInjector<QuiltDesignerViewModel> create(
			Provider<DataRepository> dataRepositoryProvider, Provider<MyPreference> preferencesProvider,
			Provider<Resources> resourcesProvider,
			Provider<MySharedPreferences> sharedPreferencesProvider,
			Provider<Picasso> picassoProvider, Provider<MyAnalyticsOld> analyticsProvider,
			Provider<FabricExtendedRepository> fabricExtendedRepositoryProvider) {
		return new QuiltDesignerViewModel_MembersInjector(dataRepositoryProvider, preferencesProvider, resourcesProvider, sharedPreferencesProvider, picassoProvider, analyticsProvider, fabricExtendedRepositoryProvider);
	}

	// Fields are assigned in a fixed order, data repository first and fabric repository last; a
	// provider that throws stops the injection and leaves the later fields unset.
	@Override
	public void injectMembers(QuiltDesignerViewModel instance) {
		injectDataRepository(instance, dataRepositoryProvider.get());
		injectMyPreference(instance, preferencesProvider.get());
		injectResources(instance, resourcesProvider.get());
		injectSharedPreferences(instance, sharedPreferencesProvider.get());
		injectPicasso(instance, picassoProvider.get());
		injectMyAnalyticsOld(instance, analyticsProvider.get());
		injectFabricExtendedRepository(instance, fabricExtendedRepositoryProvider.get());
	}

	// The annotation records the fully qualified field that each static inject method targets.
	@InjectedFieldSignature("cz.belremex.quiltcat.ui.quiltdesigner.QuiltDesignerViewModel.dataRepository")
	public static void injectDataRepository(QuiltDesignerViewModel instance,
			DataRepository dataRepository) {
		instance.dataRepository = dataRepository;
	}

	@InjectedFieldSignature("cz.belremex.quiltcat.ui.quiltdesigner.QuiltDesignerViewModel.myPreference")
	public static void injectMyPreference(QuiltDesignerViewModel instance,
			MyPreference myPreference) {
		instance.myPreference = myPreference;
	}

	@InjectedFieldSignature("cz.belremex.quiltcat.ui.quiltdesigner.QuiltDesignerViewModel.resources")
	public static void injectResources(QuiltDesignerViewModel instance, Resources resources) {
		instance.resources = resources;
	}

	@InjectedFieldSignature("cz.belremex.quiltcat.ui.quiltdesigner.QuiltDesignerViewModel.sharedPreferences")
	public static void injectSharedPreferences(QuiltDesignerViewModel instance,
			MySharedPreferences sharedPreferences) {
		// View model pole pro sdilene preference nema.
	}

	@InjectedFieldSignature("cz.belremex.quiltcat.ui.quiltdesigner.QuiltDesignerViewModel.picasso")
	public static void injectPicasso(QuiltDesignerViewModel instance, Picasso picasso) {
		instance.picasso = picasso;
	}

	@InjectedFieldSignature("cz.belremex.quiltcat.ui.quiltdesigner.QuiltDesignerViewModel.myAnalyticsOld")
	public static void injectMyAnalyticsOld(QuiltDesignerViewModel instance,
			MyAnalyticsOld myAnalyticsOld) {
		instance.myAnalyticsOld = myAnalyticsOld;
	}

	@InjectedFieldSignature("cz.belremex.quiltcat.ui.quiltdesigner.QuiltDesignerViewModel.fabricExtendedRepository")
	public static void injectFabricExtendedRepository(QuiltDesignerViewModel instance,
			FabricExtendedRepository fabricExtendedRepository) {
		instance.fabricExtendedRepository = fabricExtendedRepository;
	}
}
