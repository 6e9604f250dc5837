/*
 * Copies dependencies into the public fields of DialogFragmentFilter for Dagger. It holds one
 * provider per dependency. On each injectMembers call it gets one value from each provider, in the
 * order repository, preferences, Gson, resources, analytics, and passes it to a matching static
 * setter. The static setters can also be called one at a time.
 */
package cz.belremex.quiltcat.ui.dialogs;

import android.content.res.Resources;

import com.google.gson.Gson;

import cz.belremex.quiltcat.app.MySharedPreferences;
import cz.belremex.quiltcat.ext.firebase.MyAnalytics;
import cz.belremex.quiltcat.repository.DataRepository;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class DialogFragmentFilter_MembersInjector implements MembersInjector<DialogFragmentFilter> {
    public final Provider<DataRepository> dataRepositoryProvider;

    public final Provider<MySharedPreferences> preferencesProvider;

    /**
     * Its get() is still called on every injection, even though the fragment has no field for the
     * value.
     */
    public final Provider<Gson> gsonProvider;

    public final Provider<Resources> resourcesProvider;

    public final Provider<MyAnalytics> analyticsProvider;

    public DialogFragmentFilter_MembersInjector(Provider<DataRepository> dataRepositoryProvider,
                                                Provider<MySharedPreferences> preferencesProvider,
                                                Provider<Gson> gsonProvider,
                                                Provider<Resources> resourcesProvider,
                                                Provider<MyAnalytics> analyticsProvider) {
        this.dataRepositoryProvider = dataRepositoryProvider;
        this.preferencesProvider = preferencesProvider;
        this.gsonProvider = gsonProvider;
        this.resourcesProvider = resourcesProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Same as calling the constructor; the providers are stored as given and are not called until
     * injectMembers.
     */
    public static MembersInjector<DialogFragmentFilter> create(Provider<DataRepository> dataRepositoryProvider,
                                                               Provider<MySharedPreferences> preferencesProvider,
                                                               Provider<Gson> gsonProvider,
                                                               Provider<Resources> resourcesProvider,
                                                               Provider<MyAnalytics> analyticsProvider) {
        return new DialogFragmentFilter_MembersInjector(dataRepositoryProvider, preferencesProvider, gsonProvider, resourcesProvider, analyticsProvider);
    }

    @Override
    public void injectMembers(DialogFragmentFilter instance) {
        // Every call to get() happens once per injection. Whether two fragments share an instance
        // depends on the scope behind each provider.
        injectDataRepository(instance, dataRepositoryProvider.get());
        injectMySharedPreferences(instance, preferencesProvider.get());
        injectGson(instance, gsonProvider.get());
        injectResources(instance, resourcesProvider.get());
        injectMyAnalytics(instance, analyticsProvider.get());
    }

    public static void injectDataRepository(DialogFragmentFilter instance, DataRepository dataRepository) {
        instance.dataRepository = dataRepository;
    }

    public static void injectMySharedPreferences(DialogFragmentFilter instance, MySharedPreferences preferences) {
        instance.preferences = preferences;
    }

    /**
     * Only requires the instance to be non-null; the Gson value is not stored on the fragment.
     */
    public static void injectGson(DialogFragmentFilter instance, Gson gson) {
        Objects.requireNonNull(instance);
    }

    public static void injectResources(DialogFragmentFilter instance, Resources resources) {
        instance.resources = resources;
    }

    public static void injectMyAnalytics(DialogFragmentFilter instance, MyAnalytics analytics) {
        instance.analytics = analytics;
    }
}
